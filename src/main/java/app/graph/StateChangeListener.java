/*
 * Keeps only a reference to its host and reads the host's canvas at each event, so whichever
 * canvas the host holds at that moment is the one repainted.
 */
package app.graph;

import app.event.Listener;
import app.event.StateEvent;

/**
 * Repaints the owner's canvas on events of type 4.
 */
class StateChangeListener
    implements Listener
{
    StateChangeListener(final OverviewHost owner)
    {
        this.owner = owner;
    }

    public void onStateChanged(final StateEvent event)
    {
        if (event.getType() == 4)
        {
            owner.canvas.repaint();
        }
    }

    ///////////////////////
    // Variables
    ///////////////////////

    private final OverviewHost owner;
}
