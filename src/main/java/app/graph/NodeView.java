package app.graph;

/** The box a node is drawn in. */
public class NodeView {
    /** Debug switch of the library's checks; off. */
    static boolean debug;

    private double x, y, width, height;
    private boolean dirty;

    public NodeView(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    /** Resizes the view around its top left corner, and marks it for redrawing. */
    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public HitArea area() {
        return new HitArea(x, y, width, height);
    }
}
