package app.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Puts the text edited for an item of a graph into the item, through the action that found the item. */
class TargetChange implements PropertyChangeListener {
    private final TargetAction action;
    private final HierarchyGraph graph;
    private final Item item;

    TargetChange(TargetAction action, HierarchyGraph graph, Item item) {
        this.action = action;
        this.graph = graph;
        this.item = item;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (GraphView.TEXT.equals(e.getPropertyName())) action.setText(item, (String) e.getNewValue());
    }
}
