package app.graph;

import java.awt.Graphics2D;

/** Something a {@link DrawingCanvas} draws on top of its content. */
public interface Drawable {
    void draw(Graphics2D g);
}
