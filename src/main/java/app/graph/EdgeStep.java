package app.graph;

import app.base.Node;
import app.core.Edge;

/** Shows the edges that join a node to the nodes shown before it. */
final class EdgeStep implements Step {
    private final GraphDiagram diagram;
    private final Node node;

    EdgeStep(GraphDiagram diagram, Node node) {
        this.diagram = diagram;
        this.node = node;
    }

    public boolean advance() {
        for (Object o : diagram.edges) {
            Edge e = (Edge) o;
            Node other = e.getSource() == node ? e.getTarget() : e.getTarget() == node ? e.getSource() : null;
            if (other != null && diagram.shown.contains(other) && !diagram.shown.contains(e)) diagram.shown.add(e);
        }
        return true;
    }
}
