package app.graph.tree;

import app.base.Graph;

/** A change of the hierarchy, as the tree model passes it on (the kinds of {@link app.base.GraphEvent}). */
class ModelEvent {
    private final byte kind;
    private final Object node;
    private final Graph graph;

    ModelEvent(byte kind, Object node, Graph graph) {
        this.kind = kind;
        this.node = node;
        this.graph = graph;
    }

    byte kind() {
        return kind;
    }

    Object node() {
        return node;
    }

    Graph graph() {
        return graph;
    }
}
