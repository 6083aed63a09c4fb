package app.graph;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;
import java.util.Arrays;

/**
 * Where things are dropped on a view: each drop goes to the listener set for the flavor of the dragged data,
 * first for graph nodes, then for text, then for the other flavors the data offers.
 */
public class DropArea {
    private static final DataFlavor NODE_FLAVOR = new DataFlavor(app.base.Node.class, "Graph node");
    private final DragDispatcher dispatcher = new DragDispatcher(this);
    private final FlavorCheck primary = new FlavorCheck(NODE_FLAVOR);
    private final FlavorCheck secondary = new FlavorCheck(DataFlavor.stringFlavor);
    private DropTargetListener activeListener;

    /** The listener to give a drop target of the view. */
    public DropTargetListener getDropTargetListener() {
        return dispatcher;
    }

    /** Sets the listener for a flavor, or removes it for null. */
    public void setListener(DataFlavor flavor, DropTargetListener listener) {
        dispatcher.addListener(flavor, listener);
    }

    static DropTargetListener getActiveListener(DropArea a) {
        return a.activeListener;
    }

    static void setActiveListener(DropArea a, DropTargetListener l) {
        a.activeListener = l;
    }

    static FlavorCheck getPrimaryHandler(DropArea a) {
        return a.primary;
    }

    static FlavorCheck getSecondaryHandler(DropArea a) {
        return a.secondary;
    }

    static DataFlavor getPrimaryFlavor() {
        return NODE_FLAVOR;
    }

    static DataFlavor getSecondaryFlavor() {
        return DataFlavor.stringFlavor;
    }

    /** Accepts a drag whose data offers the flavor. */
    static final class FlavorCheck {
        private final DataFlavor flavor;

        FlavorCheck(DataFlavor flavor) {
            this.flavor = flavor;
        }

        boolean accepts(DropTargetDragEvent e) {
            return Arrays.asList(e.getCurrentDataFlavors()).contains(flavor);
        }
    }
}
