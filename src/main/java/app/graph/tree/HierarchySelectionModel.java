package app.graph.tree;

import app.graph.GraphSelectionEvent;
import app.graph.HierarchyGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Custom tree selection model that synchronizes selection state between the
 * tree view and graph selection state.
 * <p>
 * Extends DefaultTreeSelectionModel to add synchronization between
 * tree selection and graph selection.
 * <p>
 * Constructor requirements:
 * <li>context != null
 */
public class HierarchySelectionModel extends DefaultTreeSelectionModel {
    /**
     * Set to null by dispose. Methods that use it must not run after disposal.
     */
    HierarchyContext context;
    private GraphEventHandler graphListener;
    private SelectionChangeHandler selectionListener;
    /**
     * Read by helpers through suppressEventsOf. Toggled around programmatic selection updates.
     */
    private boolean suppressEvents;

    /**
     * Returns whether selection events are currently being suppressed.
     *
     * @return whether events are suppressed.
     */
    public boolean getSuppressEvents() {
        return suppressEvents;
    }

    /**
     * Sets whether selection events should be suppressed or not.
     *
     * @param value Whether events should be suppressed.
     */
    public void setSuppressEvents(boolean value) {
        suppressEvents = value;
    }

    /**
     * Creates a new hierarchy selection model.
     * Synchronizes selection state between tree and graph immediately.
     *
     * @param context The hierarchy context to synchronize selection with.
     */
    public HierarchySelectionModel(HierarchyContext context) {
        // Store reference to context
        this.context = context;

        // Create list of initially selected nodes
        ArrayList selectedNodes = new ArrayList();

        // Create event handler for graph events
        graphListener = new GraphEventHandler(this, null);

        // Register listeners on all graphs and collect the selected nodes
        traverseNodes(context.rootGraph(), context, new SelectionCollector(this, selectedNodes));

        // Forward initial selections, if any
        if (!selectedNodes.isEmpty()) {
            // Get root graph for the update events
            app.base.Graph rootGraph = context.rootGraph();

            // Announce the start of the selection update to the graph listener
            graphListener.onGraphEvent(new app.base.GraphEvent(rootGraph, (byte) 12, null));

            // Forward each selected node to the graph listener
            for (Object selected : selectedNodes) {
                app.base.Node node = (app.base.Node) selected;
                // The cast assumes every collected node belongs to a HierarchyGraph, which
                // SelectionCollector guarantees.
                graphListener.onGraph2DSelectionEvent(new GraphSelectionEvent((HierarchyGraph) node.getGraph(), node));
            }

            // Announce the end of the selection update to the graph listener
            graphListener.onGraphEvent(new app.base.GraphEvent(rootGraph, (byte) 13, null));
        }

        // Add selection listener to track changes
        selectionListener = new SelectionChangeHandler(this, null);
        // The tree listener is added last, so the initial sync does not call back into it.
        addTreeSelectionListener(selectionListener);
    }

    /**
     * Clean up resources used by this selection model.
     * Removes listeners and disposes of references.
     */
    public void dispose() {
        // Remove selection listener
        removeTreeSelectionListener(selectionListener);
        selectionListener = null;

        // Detach graph listeners
        traverseNodes(context.rootGraph(), context, new ListenerDetacher(this));

        graphListener = null;
        context = null;
    }

    /**
     * Applies the visitor to the graph and, recursively, to the child graphs
     * of its expanded nodes.
     * <p>
     * Method parameter requirements:
     * <li>graph != null
     * <li>visitor != null
     *
     * @param graph   The graph to traverse from.
     * @param context The hierarchy context for expansion state.
     * @param visitor The visitor to apply to each graph.
     */
    private static void traverseNodes(app.base.Graph graph, HierarchyContext context, NodeVisitor visitor) {
        // Iterate through all nodes in this graph
        app.base.NodeIterator iter = graph.nodes();
        app.base.Node node;

        while (iter.hasNext()) {
            node = iter.currentNode();

            // If node is expanded, recursively visit its child graph
            if (context.isExpanded(node)) {
                traverseNodes(context.childGraph(node), context, visitor);
            }

            // skip advances the iterator; without it the loop would not end.
            iter.skip();
        }

        // Apply visitor to this graph
        visitor.visitNode(graph);
    }

    /**
     * Removes stale paths (paths containing a node that no longer belongs to a
     * graph) from the given collection.
     * <p>
     * Method parameter requirements:
     * <li>collection != null
     *
     * @param collection The collection of TreePath objects to clean.
     */
    void pruneStalePaths(Collection collection) {
        Object node;

        Iterator iter = collection.iterator();
        while (iter.hasNext()) {
            var currentPath = (TreePath) iter.next();

            // Walk up the path checking for stale nodes
            while (currentPath != null) {
                // Check if current path component is a valid node
                if (((node = currentPath.getLastPathComponent()) instanceof app.base.Node) && ((app.base.Node) node).getGraph() == null) {
                    // This node is stale, remove this path and stop checking
                    iter.remove();
                    currentPath = null;
                } else {
                    // Continue checking parent paths
                    currentPath = currentPath.getParentPath();
                }
            }
        }
    }

    /**
     * Accessors for the helper classes
     */

    static GraphEventHandler graphListenerOf(HierarchySelectionModel model) {
        return model.graphListener;
    }

    static boolean suppressEventsOf(HierarchySelectionModel model) {
        return model.suppressEvents;
    }
}
