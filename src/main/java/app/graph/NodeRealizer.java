package app.graph;

import java.awt.geom.Rectangle2D;

/** Draws a node of the given size with the styles of its configuration; its label sits in its centre. */
public class NodeRealizer {
    RealizerConfig config;
    private double width;
    private double height;
    private Rectangle2D bounds = new Rectangle2D.Double();
    private Rectangle2D labelBounds = new Rectangle2D.Double();

    public NodeRealizer(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public RealizerConfig getConfig() {
        return config;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public Rectangle2D getLabelBounds() {
        return labelBounds;
    }

    /** Bounds from the size, with the top left corner at the origin. */
    void updateBounds() {
        bounds = new Rectangle2D.Double(0, 0, width, height);
    }

    /** The label box: half the size, centred in the bounds. */
    void updateLabels() {
        labelBounds = new Rectangle2D.Double(bounds.getCenterX() - width / 4, bounds.getCenterY() - height / 4,
            width / 2, height / 2);
    }
}
