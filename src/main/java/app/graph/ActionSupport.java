package app.graph;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import javax.swing.Action;

/** The actions of a {@link GraphView} and what they share: the view an event is for, the area of a node. */
public final class ActionSupport {
    /** The name of the action that edits the text of the targeted item ({@link TargetAction}). */
    public static final String EDIT_LABEL = "Edit Label";

    private ActionSupport() {
    }

    /**
     * The edit-label action of a view: edited texts go to the item and then to {@code listener} (may be null);
     * {@code singleLine} picks a one-line editor.
     */
    public static Action createEditLabelAction(GraphView view, PropertyChangeListener listener, boolean singleLine) {
        TargetAction action = new TargetAction(view);
        action.putValue("PROPERTY_CHANGE_LISTENER", listener);
        action.putValue("SINGLE_LINE_MODE", Boolean.valueOf(singleLine));
        return action;
    }

    /** The view the event comes from, or {@code def} when it comes from something else. */
    public static GraphView getView(ActionEvent e, GraphView def) {
        return e != null && e.getSource() instanceof GraphView ? (GraphView) e.getSource() : def;
    }

    /** The area of the graph's node with the given id, or null when the graph has none. */
    public static HitArea getHitArea(HierarchyGraph g, int id) {
        for (app.base.NodeIterator it = g.nodes(); it.hasNext(); it.skip()) {
            if (it.currentNode().getId() == id) return g.hitAreaOf(it.currentNode());
        }
        return null;
    }
}
