package app.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

/** Tells each of its listeners of a change, in the order they were added. */
class ChainedListener implements PropertyChangeListener {
    private final List listeners = new ArrayList();

    void add(PropertyChangeListener l) {
        listeners.add(l);
    }

    public void propertyChange(PropertyChangeEvent e) {
        for (Object l : listeners) ((PropertyChangeListener) l).propertyChange(e);
    }
}
