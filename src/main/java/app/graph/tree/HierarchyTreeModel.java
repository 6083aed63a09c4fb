package app.graph.tree;

import app.base.Graph;
import app.base.GraphEvent;
import app.base.GraphEventListener;
import app.base.Node;
import app.graph.HierarchyGraph;
import app.style.Style;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree of a hierarchy: the root graph at the top, each group node over the nodes of its child graph. It
 * follows the changes of the graphs and tells its listeners, batched between the begin and end of a batch.
 */
public class HierarchyTreeModel implements TreeModel {
    final Collection listeners = new ArrayList();
    /** The index each node had when the tree last saw it, for removals reported after the fact. */
    final Map nodeStates = new HashMap();
    final GraphOps ops;
    private final HierarchyContext context;
    private final TreeEventDispatcher dispatcher;
    private final GraphEventListener graphListener;
    private int batches;

    public HierarchyTreeModel(HierarchyContext context) {
        this.context = context;
        this.ops = new GraphOps(context);
        this.dispatcher = new TreeEventDispatcher(this);
        this.graphListener = new GraphEventListener() {
            public void onGraphEvent(GraphEvent ev) {
                // a node is reported removed while it still stands at its place
                if (ev.kind() == 1) nodeStates.put(ev.data(), indexOf((Node) ev.data()));
                dispatcher.handleEvent(new ModelEvent(ev.kind(), ev.data(), ev.getGraph()));
            }
        };
        context.rootGraph().addListener(graphListener);
    }

    public void dispose() {
        context.rootGraph().removeListener(graphListener);
        listeners.clear();
        nodeStates.clear();
    }

    public Object getRoot() {
        return context.rootGraph();
    }

    private Graph graphOf(Object parent) {
        return parent instanceof Node ? context.childGraph((Node) parent) : (Graph) parent;
    }

    private static int indexOf(Node node) {
        return node.edgeCursor().getIndex();
    }

    public Object getChild(Object parent, int index) {
        app.base.NodeIterator it = graphOf(parent).nodes();
        for (int i = 0; i < index; i++) it.skip();
        Node n = it.currentNode();
        nodeStates.put(n, index);
        return n;
    }

    public int getChildCount(Object parent) {
        return parent instanceof Node && !context.isExpanded((Node) parent) ? 0 : graphOf(parent).nodeCount();
    }

    public boolean isLeaf(Object node) {
        return node instanceof Node && !context.isExpanded((Node) node);
    }

    /** An edited label is set on the node. */
    public void valueForPathChanged(TreePath path, Object newValue) {
        if (path.getLastPathComponent() instanceof Node) ((Node) path.getLastPathComponent()).setLabel(String.valueOf(newValue));
    }

    public int getIndexOfChild(Object parent, Object child) {
        return child instanceof Node && ((Node) child).getGraph() == graphOf(parent) ? indexOf((Node) child) : -1;
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    /** The style the tree draws a node with. */
    public Style styleOf(Node node) {
        Graph g = node.getGraph();
        return new StyleResolver(ops, g instanceof HierarchyGraph ? (HierarchyGraph) g : null).styleOf(node);
    }

    void beginBatch() {
        batches++;
    }

    void endBatch() {
        if (batches > 0) batches--;
    }

    /** Drops what the tree remembers of the node's children. */
    void forget(Node node) {
        if (node.isGroup()) {
            for (app.base.NodeIterator it = node.childGraph().nodes(); it.hasNext(); it.skip()) {
                nodeStates.remove(it.currentNode());
            }
        }
    }

    static int insertIndex(HierarchyTreeModel m, Node node) {
        int i = indexOf(node);
        m.nodeStates.put(node, i);
        return i;
    }

    static int removeIndex(HierarchyTreeModel m, Node node) {
        Integer seen = (Integer) m.nodeStates.get(node);
        return seen != null ? seen : indexOf(node);
    }

    static int changeIndex(HierarchyTreeModel m, Node node) {
        return indexOf(node);
    }

    static boolean isBatching(HierarchyTreeModel m) {
        return m.batches > 0;
    }
}
