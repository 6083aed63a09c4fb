package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints a rectangle through its host.
 */
class RectangleLayer
    implements Painter
{
    ///////////////////////
    // Operations
    ///////////////////////

    /**
     * @param host The parent {@link ShapeHost}.
     * @param r The rectangle.
     */
    RectangleLayer(final ShapeHost host, final Rectangle2D r)
    {
        owner = host;
        rect = r;
    }

    public void paint(final Graphics2D g)
    {
        // Painting and bounds both go through the host, so they agree. The rectangle is kept as
        // passed, so later changes to it show on the next paint.
        owner.drawShape(g, rect);
    }

    public Rectangle getBounds()
    {
        return owner.boundsOf(rect);
    }

    ///////////////////////
    // Variables
    ///////////////////////

    private final Rectangle2D rect;

    private final ShapeHost owner;
}
