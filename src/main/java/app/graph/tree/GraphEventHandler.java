package app.graph.tree;

import app.base.GraphEvent;
import app.base.Node;
import app.graph.GraphProperty;
import app.graph.GraphSelectionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.tree.TreePath;

/**
 * Keeps the tree selection in step with the graphs' selection: a node selected or deselected in a graph is
 * selected or deselected in the tree, and a removed node leaves the selection. Between a begin (12) and an end
 * (13) of a selection batch the tree selection is changed once, at the end.
 */
class GraphEventHandler implements app.base.GraphEventListener, GraphProperty {
    private final HierarchySelectionModel model;
    private List batch;

    GraphEventHandler(HierarchySelectionModel model, Object unused) {
        this.model = model;
    }

    public void onGraphEvent(GraphEvent ev) {
        if (ev.kind() == 12) {
            batch = new ArrayList();
        } else if (ev.kind() == 13 && batch != null) {
            List paths = batch;
            batch = null;
            apply(() -> model.addSelectionPaths((TreePath[]) paths.toArray(new TreePath[0])));
        } else if (ev.kind() == 1) {
            TreePath path = new TreePath(model.context.pathTo((Node) ev.data()));
            if (model.isPathSelected(path)) apply(() -> model.removeSelectionPath(path));
        }
    }

    public void onGraph2DSelectionEvent(GraphSelectionEvent ev) {
        if (HierarchySelectionModel.suppressEventsOf(model)) return;
        TreePath path = new TreePath(model.context.pathTo(ev.getSubject()));
        boolean selected = ev.getGraph().isSelected(ev.getSubject());
        if (batch != null) {
            if (selected) batch.add(path);
        } else {
            apply(() -> {
                if (selected) model.addSelectionPath(path);
                else model.removeSelectionPath(path);
            });
        }
    }

    /** Changes the tree selection without passing it back to the graphs. */
    private void apply(Runnable change) {
        model.setSuppressEvents(true);
        try {
            change.run();
        } finally {
            model.setSuppressEvents(false);
        }
    }
}
