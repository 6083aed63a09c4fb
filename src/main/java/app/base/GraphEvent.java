package app.base;

/**
 * A change of a graph. Kinds: 0 node added, 1 node removed, 2 node changed, 3 nodes moved to another graph
 * (data: a NodeSet), 10 and 11 begin and end of a batch of changes, 12 and 13 begin and end of a batch of
 * selection changes.
 */
public class GraphEvent {
    private final Graph graph;
    private final byte kind;
    private final Object data;

    public GraphEvent(Graph graph, byte kind, Object data) {
        this.graph = graph;
        this.kind = kind;
        this.data = data;
    }

    public byte kind() {
        return kind;
    }

    public Graph getGraph() {
        return graph;
    }

    public Object data() {
        return data;
    }
}
