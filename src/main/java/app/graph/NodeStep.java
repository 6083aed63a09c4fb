package app.graph;

import app.base.Node;

/** Shows a node; a group node with children leaves its child graph's diagram pending. */
final class NodeStep implements Step {
    private final GraphDiagram diagram;
    private final Node node;

    NodeStep(GraphDiagram diagram, Node node) {
        this.diagram = diagram;
        this.node = node;
    }

    public boolean advance() {
        diagram.shown.add(node);
        if (diagram.graph.isGroupNode(node) && node.childGraph().nodeCount() > 0) {
            diagram.pending.add(diagram.child(node.childGraph()));
        }
        return true;
    }
}
