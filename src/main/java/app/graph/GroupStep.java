package app.graph;

import java.util.ArrayList;
import java.util.List;

/** Closes a group of nodes once all of them are shown. */
final class GroupStep implements Step {
    private final GraphDiagram diagram;
    private final List nodes;

    GroupStep(GraphDiagram diagram, List nodes) {
        this.diagram = diagram;
        this.nodes = new ArrayList(nodes);
    }

    public boolean advance() {
        if (!diagram.shown.containsAll(nodes)) return false;
        diagram.groups.add(nodes);
        return true;
    }
}
