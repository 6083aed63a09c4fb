package app.graph.tree;

import app.base.Graph;
import app.base.Node;
import app.base.NodeIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A root graph and its nesting as the hierarchy tree shows it: a group node is expanded into its child graph.
 * The view states map each node of the nesting to the node shown for it; they are rebuilt on every structure
 * change.
 */
public class HierarchyContext {
    /** Debug switch of the library's checks; off. */
    static boolean debug;

    private final Graph root;
    private final Map viewStates = new HashMap();

    public HierarchyContext(Graph root) {
        this.root = root;
        root.addListener(new StructureChangeListener(this));
        refresh(this);
    }

    public Graph rootGraph() {
        return root;
    }

    public boolean isExpanded(Node node) {
        return node.isGroup();
    }

    public Graph childGraph(Node node) {
        return node.childGraph();
    }

    /** The children of a group node, in order. */
    public app.base.NodeIterator children(Node node) {
        return new ChildIterator(this, node);
    }

    /** The nodes below a node, depth first. */
    public Iterator subtree(Node node) {
        return new SubtreeIterator(this, node);
    }

    /** The tree path of a node: the root graph, the group nodes down to it, and the node. */
    public Object[] pathTo(Node node) {
        List path = new ArrayList();
        for (Node n = node; n != null; n = n.getGraph().getOwner()) path.add(n);
        path.add(root);
        Collections.reverse(path);
        return path.toArray();
    }

    static Map viewStates(HierarchyContext ctx) {
        return ctx.viewStates;
    }

    static void refresh(HierarchyContext ctx) {
        ctx.viewStates.clear();
        fill(ctx, ctx.root);
    }

    private static void fill(HierarchyContext ctx, Graph g) {
        for (NodeIterator it = g.nodes(); it.hasNext(); it.skip()) {
            Node n = it.currentNode();
            ctx.viewStates.put(n, n);
            if (n.isGroup()) fill(ctx, n.childGraph());
        }
    }
}
