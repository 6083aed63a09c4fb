package app.base;

/**
 * The place of a node among its siblings: steps to the next and previous sibling, and knows the group node
 * whose children it walks. Each node has one cursor, so cursors compare by identity.
 */
public class NodeCursor {
    private final Node node;

    NodeCursor(Node node) {
        this.node = node;
    }

    public Node node() {
        return node;
    }

    public Node getNode() {
        return node;
    }

    public Graph getGraph() {
        return node.graph;
    }

    /** True while the node is in a graph. */
    public boolean isValid() {
        return node.graph != null;
    }

    /** The position among the siblings, or -1 once the node was removed. */
    public int getIndex() {
        return node.graph == null ? -1 : node.graph.nodes.indexOf(node);
    }

    public NodeCursor next() {
        int i = getIndex();
        return i < 0 || i + 1 >= node.graph.nodes.size() ? null : ((Node) node.graph.nodes.get(i + 1)).cursor;
    }

    public NodeCursor previous() {
        int i = getIndex();
        return i <= 0 ? null : ((Node) node.graph.nodes.get(i - 1)).cursor;
    }

    /** The group node whose children this cursor walks, or null in a root graph. */
    public Node owner() {
        return node.graph == null ? null : node.graph.owner;
    }
}
