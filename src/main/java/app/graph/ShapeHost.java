package app.graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Draws shapes as outlines of one colour and line width. */
public class ShapeHost {
    private final Color color;
    private final float lineWidth;

    public ShapeHost(Color color, float lineWidth) {
        this.color = color;
        this.lineWidth = lineWidth;
    }

    /** A layer that paints the rectangle. */
    public Painter rectangle(Rectangle2D r) {
        return new RectangleLayer(this, r);
    }

    void drawShape(Graphics2D g, Rectangle2D shape) {
        g.setColor(color);
        g.setStroke(new BasicStroke(lineWidth));
        g.draw(shape);
    }

    /** The bounds of the drawn outline: the shape grown by half the line width on each side. */
    Rectangle boundsOf(Rectangle2D shape) {
        double h = lineWidth / 2;
        return new Rectangle2D.Double(shape.getX() - h, shape.getY() - h, shape.getWidth() + lineWidth,
            shape.getHeight() + lineWidth).getBounds();
    }
}
