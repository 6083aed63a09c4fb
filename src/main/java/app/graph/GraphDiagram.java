package app.graph;

import app.base.Graph;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the nodes of a graph step by step: each call of {@link #advance()} does a part of the work. A node is
 * shown after the edges that join it to the nodes shown before it; the child graph of a group node is shown
 * (as a diagram of its own, pending) before its next sibling; the nodes up to each group node make one group.
 */
public class GraphDiagram {
    final HierarchyGraph graph;
    final Graph root;
    /** Child diagrams still being shown; no further node is added while one is pending. */
    final List pending = new ArrayList();
    /** The id of the node last added. */
    final AtomicInteger current = new AtomicInteger(-1);
    /** The steps not complete yet, in the order they were added. */
    final List steps = new ArrayList();
    /** The nodes and edges shown, in order, and the groups closed (lists of nodes). */
    final List shown;
    final List groups;
    final Collection edges;

    /** A diagram of the nodes of {@code root}, a graph of the nesting of {@code graph}, and of the edges. */
    public GraphDiagram(HierarchyGraph graph, Graph root, Collection edges) {
        this(graph, root, edges, new ArrayList(), new ArrayList());
    }

    private GraphDiagram(HierarchyGraph graph, Graph root, Collection edges, List shown, List groups) {
        this.graph = graph;
        this.root = root;
        this.edges = edges;
        this.shown = shown;
        this.groups = groups;
        steps.add(new GroupIterator(this));
    }

    /** Does the next part of the work; true once every node and edge is shown and every step is done. */
    public boolean advance() {
        if (!pending.isEmpty()) {
            if (((GraphDiagram) pending.get(0)).advance()) pending.remove(0);
            return false;
        }
        for (Object s : steps.toArray()) {
            if (!pending.isEmpty()) break;
            if (((Step) s).advance()) steps.remove(s);
        }
        return steps.isEmpty() && pending.isEmpty();
    }

    /** The nodes and edges shown so far, in the order they were shown. */
    public List getShown() {
        return shown;
    }

    /** The groups closed so far: each the nodes up to and with a group node, or the rest of a graph. */
    public List getGroups() {
        return groups;
    }

    /** Starts a diagram of a group node's child graph, sharing what is shown. */
    GraphDiagram child(Graph childGraph) {
        return new GraphDiagram(graph, childGraph, edges, shown, groups);
    }
}
