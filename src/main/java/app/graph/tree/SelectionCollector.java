package app.graph.tree;

import app.graph.GraphProperty;
import app.graph.HierarchyGraph;

import java.util.ArrayList;

/**
 * A visitor that registers the selection model's graph listener on each graph
 * and collects the currently selected nodes.
 */
class SelectionCollector implements NodeVisitor {
    private final ArrayList selected;
    private final HierarchySelectionModel selectionModel;

    /**
     * Creates a collector that will register listeners and collect selected nodes.
     * <p>
     * Constructor parameter requirements:
     * <li>selectionModel != null
     * <li>selectedNodesList != null
     *
     * @param selectionModel    The selection model whose graph listener is registered.
     * @param selectedNodesList An ArrayList to which selected nodes will be added.
     */
    SelectionCollector(HierarchySelectionModel selectionModel, ArrayList selectedNodesList) {
        this.selectionModel = selectionModel;
        this.selected = selectedNodesList;
    }

    /**
     * Adds the selection model's graph listener to the provided graph. If the
     * graph is a HierarchyGraph, this method also adds it as a property and
     * collects the nodes of the graph that are currently selected.
     */
    public void visitNode(app.base.Graph graph) {
        // Read once per visit. When it is set, collection stops after the first node of each
        // graph.
        boolean debug = HierarchyContext.debug;

        // Register as a listener for graph events
        graph.addListener(HierarchySelectionModel.graphListenerOf(selectionModel));

        // For HierarchyGraph instances, also register as a property
        if (graph instanceof HierarchyGraph) {
            HierarchyGraph hierarchyGraph = (HierarchyGraph) graph;
            hierarchyGraph.addProperty((GraphProperty) HierarchySelectionModel.graphListenerOf(selectionModel));

            // Iterate through nodes and collect any that are selected in the graph
            app.base.NodeIterator iter = hierarchyGraph.nodes();
            while (iter.hasNext()) {
                if (hierarchyGraph.isSelected(iter.currentNode())) {
                    // Selected nodes are appended in iteration order. Graphs are visited children
                    // first.
                    selected.add(iter.currentNode());
                }
                iter.skip();
                if (debug) return;
            }
        }
    }
}
