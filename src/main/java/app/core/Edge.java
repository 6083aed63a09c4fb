package app.core;

import app.base.Graph;
import app.base.Node;

/**
 * An edge between two nodes of a graph. The cursor edges and indices say where the edge stands among the
 * other edges at its source and target (null and 0: at the end).
 */
public class Edge {
    private final Graph graph;
    private Node source;
    private Node target;
    private final Edge sourceCursor;
    private final Edge targetCursor;
    private final int sourceIndex;
    private final int targetIndex;

    public Edge(Graph graph, Node source, Edge sourceCursor, Node target, Edge targetCursor, int sourceIndex,
                int targetIndex) {
        this.graph = graph;
        this.source = source;
        this.sourceCursor = sourceCursor;
        this.target = target;
        this.targetCursor = targetCursor;
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
    }

    public Graph getGraph() {
        return graph;
    }

    public Node getSource() {
        return source;
    }

    public Node getTarget() {
        return target;
    }

    public boolean isSelfLoop() {
        return source == target;
    }

    /** Connects the edge to other end nodes. */
    public void setEnds(Node source, Node target) {
        this.source = source;
        this.target = target;
        update();
    }

    /** A copy of this edge in another graph, between the given nodes. */
    public Edge createSibling(Graph newGraph, Node source, Node destination) {
        return new Edge(newGraph, source, null, destination, null, 0, 0);
    }

    public String toString() {
        return source + "-" + target;
    }

    /** Called after the edge changed. */
    protected void update() {
    }
}
