package app.base;

/**
 * A node of a graph. A group node owns a child graph, whose nodes are its children; the cursors walk a graph's
 * nodes in order.
 */
public class Node {
    Graph graph;
    final NodeCursor cursor;
    Graph childGraph;
    private final int id;
    private String label;

    protected Node(Graph graph, int id, String label) {
        this.graph = graph;
        this.id = id;
        this.label = label;
        this.cursor = new NodeCursor(this);
    }

    /** The graph that holds this node, or null once it was removed. */
    public Graph getGraph() {
        return graph;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        if (graph != null) graph.fire(new GraphEvent(graph, (byte) 2, this));
    }

    /** The child graph of a group node, created on first use. */
    public Graph childGraph() {
        if (childGraph == null) childGraph = graph.newChildGraph(this);
        return childGraph;
    }

    /** True for a group node: one that has a child graph. */
    public boolean isGroup() {
        return childGraph != null;
    }

    /** The cursor of this node's place among its siblings. */
    public NodeCursor edgeCursor() {
        return cursor;
    }

    /** The cursor at the first child, or null when there is none. */
    public NodeCursor firstCursor() {
        return childGraph == null || childGraph.nodes.isEmpty() ? null : ((Node) childGraph.nodes.get(0)).cursor;
    }

    /** The cursor at the last child, or null when there is none. */
    public NodeCursor lastCursor() {
        return childGraph == null || childGraph.nodes.isEmpty() ? null
            : ((Node) childGraph.nodes.get(childGraph.nodes.size() - 1)).cursor;
    }

    /** The number of levels of children below this node (0 for a node without children). */
    public int depth() {
        int d = 0;
        if (childGraph != null) {
            for (Object n : childGraph.nodes) d = Math.max(d, 1 + ((Node) n).depth());
        }
        return d;
    }

    public String toString() {
        return label;
    }
}
