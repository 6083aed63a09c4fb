package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

/** Fills a shape on a canvas; the shape may change between paints. */
class ShapeDrawable implements Drawable {
    private final DrawingCanvas canvas;
    private final Shape shape;

    ShapeDrawable(DrawingCanvas canvas, Shape shape) {
        this.canvas = canvas;
        this.shape = shape;
    }

    public void draw(Graphics2D g) {
        g.setColor(Color.gray);
        g.fill(shape);
    }
}
