package app.graph.tree;

import app.graph.HierarchyGraph;
import app.style.Style;

/** Gives the style of the nodes of one graph. */
abstract class NodeStyleBase {
    final HierarchyGraph graph;

    NodeStyleBase(HierarchyGraph graph) {
        this.graph = graph;
    }

    Style styleOf(app.base.Node node) {
        return resolveStyle(graph, node);
    }

    abstract Style resolveStyle(HierarchyGraph g, app.base.Node node);
}
