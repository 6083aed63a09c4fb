package app.graph.tree;

import app.base.Node;
import app.graph.HierarchyGraph;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/** Passes tree selection changes on to the graphs: a node selected in the tree is selected in its graph. */
class SelectionChangeHandler implements TreeSelectionListener {
    private final HierarchySelectionModel model;

    SelectionChangeHandler(HierarchySelectionModel model, Object unused) {
        this.model = model;
    }

    public void valueChanged(TreeSelectionEvent e) {
        if (HierarchySelectionModel.suppressEventsOf(model)) return;
        List paths = new ArrayList(Arrays.asList(e.getPaths()));
        model.pruneStalePaths(paths);
        model.setSuppressEvents(true);
        try {
            for (Object o : paths) {
                TreePath p = (TreePath) o;
                Object last = p.getLastPathComponent();
                if (last instanceof Node && ((Node) last).getGraph() instanceof HierarchyGraph) {
                    ((HierarchyGraph) ((Node) last).getGraph()).setSelected((Node) last, e.isAddedPath(p));
                }
            }
        } finally {
            model.setSuppressEvents(false);
        }
    }
}
