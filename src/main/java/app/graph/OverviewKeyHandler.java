/*
 * Handles key presses for an overview panel. The keypad plus and minus keys zoom the overview by a
 * factor of 1.25 and refresh it. The arrow keys re-centre it by half the view size, converted to
 * model units through the current zoom. Every key is ignored unless the panel's client property
 * enables keyboard navigation.
 */
package app.graph;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler
    implements KeyListener
{
    ///////////////////////
    // Operations
    ///////////////////////

    OverviewKeyHandler(final OverviewPanel panel)
    {
        owner = panel;
    }

    public void keyTyped(final KeyEvent e)
    {
    }

    public void keyReleased(final KeyEvent e)
    {
    }

    public void keyPressed(final KeyEvent e)
    {
        // Only Boolean.TRUE enables navigation; a missing property or any other value, including
        // the string "true", makes every key a no-op.
        if (!Boolean.TRUE.equals(owner.getClientProperty
            ("Overview.AllowKeyboardNavigation"))) return;

        switch (e.getKeyCode())
        {
        case KeyEvent.VK_ADD:
            // Zooming in and then out returns to the starting zoom: 2.0 becomes 2.5 and then 2.0
            // again.
            owner.overview.setZoom(owner.overview.getZoom() * 1.25);
            owner.overview.refresh();
            break;

        case KeyEvent.VK_SUBTRACT:
            owner.overview.setZoom(owner.overview.getZoom() / 1.25);
            owner.overview.refresh();
            break;

        case KeyEvent.VK_LEFT:
            {
                Point2D pt = owner.overview.getCenter();
                // The view width is in pixels, so dividing by the zoom gives model units: a
                // 400-pixel-wide view at zoom 2 moves the centre left by 400 * 0.5 / 2 = 100.
                owner.centerOn(pt.getX() - owner.overview.getViewSize().getWidth() * 0.5
                    / owner.overview.getZoom(), pt.getY(),
                    0.5);
            }
            break;

        case KeyEvent.VK_RIGHT:
            {
                Point2D pt = owner.overview.getCenter();
                owner.centerOn(pt.getX() + owner.overview.getViewSize().getWidth() * 0.5
                    / owner.overview.getZoom(), pt.getY(),
                    0.5);
            }
            break;

        case KeyEvent.VK_UP:
            {
                Point2D pt = owner.overview.getCenter();
                // This uses the same half-view step as the horizontal cases, with the view height
                // in place of the width.
                owner.centerOn(pt.getX(), pt.getY() - owner.overview.getViewSize().getHeight() * 0.5
                    / owner.overview.getZoom(), 0.5);
            }
            break;

        case KeyEvent.VK_DOWN:
            {
                Point2D pt = owner.overview.getCenter();
                owner.centerOn(pt.getX(), pt.getY() + owner.overview.getViewSize().getHeight() * 0.5
                    / owner.overview.getZoom(), 0.5);
            }
            break;

        default:
            break;
        }
    }

    ///////////////////////
    // Variables
    ///////////////////////

    private final OverviewPanel owner;

}
