package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Paints a layer of a view and tells the bounds it paints in. */
public interface Painter {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
