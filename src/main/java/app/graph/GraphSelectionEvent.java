package app.graph;

import app.base.Node;

/** A node of a graph was selected or deselected. */
public class GraphSelectionEvent {
    private final HierarchyGraph graph;
    private final Node subject;

    public GraphSelectionEvent(HierarchyGraph graph, Node subject) {
        this.graph = graph;
        this.subject = subject;
    }

    public HierarchyGraph getGraph() {
        return graph;
    }

    public Node getSubject() {
        return subject;
    }
}
