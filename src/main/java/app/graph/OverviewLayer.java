/*
 * Paints the overview's graph and, while the overview is active, outlines one area on top of it.
 * That area is the highlight when the visible area is shown and a highlight exists; otherwise it
 * is the focus node's area. getBounds widens the graph bounds to cover both the focus area and the
 * highlight, even though only one of them is painted.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.geom.Rect2;

class OverviewLayer
    extends HierarchyGraph
    implements Painter
{
    OverviewLayer(final Overview owner)
    {
        this.owner = owner;
    }

    public void paint(Graphics2D g)
    {
        // The graph is drawn first so that the outline lands above it.
        createView(getCursor()).paint(g);

        if (Overview.isActive(owner))
        {
            if (owner.isVisibleArea() && Overview.getHighlight(owner) != null)
            {
                owner.paintArea(g, Overview.getHighlight(owner));
            }
            else if (Overview.getFocus(owner) != null)
            {
                owner.paintArea(g, owner.getGraph().getArea(Overview.getFocus(owner)));
            }
        }
    }

    public Rectangle getBounds()
    {
        Rectangle r = getBoundsRect();

        if (Overview.isActive(owner))
        {
            if (Overview.getFocus(owner) != null)
            {
                HitArea area = owner.getGraph().getArea(Overview.getFocus(owner));

                // union returns a new rectangle, so r is replaced rather than changed in place.
                r = r.union(owner.getAreaBounds(area).getBounds()).getBounds();
            }

            if (owner.isVisibleArea() && Overview.getHighlight(owner) != null)
            {
                Rect2 rect = Overview.getHighlight(owner).getBounds2();

                // Adding two opposite corners grows r just enough to contain the highlight's
                // bounds.
                r.add(rect.getX(), rect.getY());
                r.add(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());
            }
        }

        return r;
    }

    private final Overview owner;

}
