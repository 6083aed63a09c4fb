/*
 * Paints the graph's view at its current cursor, painting nothing when there is no cursor, and
 * reports the graph's bounds rectangle as its bounds.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.base.NodeCursor;

final class ViewLayer
    extends HierarchyGraph
    implements Painter
{
    public void paint(final Graphics2D g)
    {
        final NodeCursor cursor = getCursor();

        if (cursor != null)
        {
            createView(cursor).paint(g);
        }
    }

    public Rectangle getBounds()
    {
        return getBoundsRect();
    }
}
