package app.graph.tree;

import java.util.Collection;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/** A tree event held back during a batch; kind 0 removed, 1 inserted, 2 changed. */
class PendingEvent {
    final TreeModelEvent event;
    private final byte kind;

    PendingEvent(TreeModelEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    void dispatch(Collection listeners) {
        for (Object o : listeners.toArray()) {
            TreeModelListener l = (TreeModelListener) o;
            if (kind == 0) l.treeNodesRemoved(event);
            else if (kind == 1) l.treeNodesInserted(event);
            else l.treeNodesChanged(event);
        }
    }
}
