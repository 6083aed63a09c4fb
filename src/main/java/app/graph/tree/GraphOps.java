package app.graph.tree;

import app.base.Graph;
import app.base.Node;
import app.graph.HierarchyGraph;
import app.style.Style;
import java.awt.image.BufferedImage;

/** The tree paths, nesting and looks of a hierarchy's graphs and nodes, for its tree model. */
class GraphOps {
    private final HierarchyContext context;
    private final javax.swing.Icon groupIcon = new javax.swing.ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

    GraphOps(HierarchyContext context) {
        this.context = context;
    }

    /** The tree path of the parent of a node. */
    Object[] pathOf(Node node) {
        return pathOf(node.getGraph());
    }

    /** The tree path of a graph: the root, or the path of its group node. */
    Object[] pathOf(Graph graph) {
        return pathOf(graph, true);
    }

    /** The tree path of a graph; without owner, the path of the parent of its group node. */
    Object[] pathOf(Graph graph, boolean withOwner) {
        if (graph.getOwner() == null) return new Object[]{context.rootGraph()};
        return withOwner ? context.pathTo(graph.getOwner()) : pathOf(graph.getOwner());
    }

    /** The innermost graph that holds both graphs. */
    Graph commonGraph(Graph a, Graph b) {
        for (Graph g = a; g != null; g = g.getOwner() == null ? null : g.getOwner().getGraph()) {
            for (Graph h = b; h != null; h = h.getOwner() == null ? null : h.getOwner().getGraph()) {
                if (g == h) return g;
            }
        }
        return context.rootGraph();
    }

    Graph rootGraph() {
        return context.rootGraph();
    }

    Graph childGraph(Node node) {
        return context.childGraph(node);
    }

    boolean isExpanded(Node node) {
        return context.isExpanded(node);
    }

    /** A node looks like its label; a selected node of a view graph is marked. */
    Style resolveStyle(HierarchyGraph g, Node node) {
        String name = g != null && g.isSelected(node) ? "* " + node.getLabel() : node.getLabel();
        return new Style(name, node.isGroup() ? groupIcon : null);
    }
}
