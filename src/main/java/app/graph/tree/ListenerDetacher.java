package app.graph.tree;

import app.graph.GraphProperty;
import app.graph.HierarchyGraph;

/**
 * A visitor that removes the selection model's graph listener from all graphs
 * in the selection model's context. Used during disposal.
 */
class ListenerDetacher implements NodeVisitor {
    /*
     * The selection model whose graph listener is detached.
     */
    private final HierarchySelectionModel selectionModel;

    /**
     * Creates a new ListenerDetacher with a reference to the given HierarchySelectionModel.
     *
     * @param selectionModel the HierarchySelectionModel that this ListenerDetacher will operate with
     */
    ListenerDetacher(HierarchySelectionModel selectionModel) {
        this.selectionModel = selectionModel;
    }

    /** {@inheritDoc} */
    public void visitNode(app.base.Graph graph) {
        // Remove the graph event listener that was registered during initialization
        graph.removeListener(HierarchySelectionModel.graphListenerOf(selectionModel));

        // If the graph is a HierarchyGraph, also remove it as a property
        if (graph instanceof HierarchyGraph) {
            ((HierarchyGraph) graph).removeProperty((GraphProperty) HierarchySelectionModel.graphListenerOf(selectionModel));
        }
    }
}
