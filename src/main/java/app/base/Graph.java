package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph of nodes, nested: a group node owns a child graph. All graphs of one nesting share one list of
 * listeners, so a listener added to any of them is told of changes anywhere in it (once).
 */
public class Graph {
    final List nodes = new ArrayList();
    final Node owner;
    private final List listeners;
    private final int[] ids;

    public Graph() {
        owner = null;
        listeners = new ArrayList();
        ids = new int[1];
    }

    /** A child graph of the group node {@code owner}. */
    protected Graph(Graph parent, Node owner) {
        this.owner = owner;
        this.listeners = parent.listeners;
        this.ids = parent.ids;
    }

    protected Graph newChildGraph(Node owner) {
        return new Graph(this, owner);
    }

    /** The group node whose child graph this is, or null for a root graph. */
    public Node getOwner() {
        return owner;
    }

    public NodeIterator nodes() {
        return new ListNodeIterator(nodes);
    }

    public int nodeCount() {
        return nodes.size();
    }

    public Node createNode(String label) {
        Node n = new Node(this, ids[0]++, label);
        nodes.add(n);
        fire(new GraphEvent(this, (byte) 0, n));
        return n;
    }

    /** Removes a node; listeners are told first, while it still stands at its place. */
    public void removeNode(Node n) {
        fire(new GraphEvent(this, (byte) 1, n));
        nodes.remove(n);
        n.graph = null;
    }

    /** Moves nodes of this graph into the child graph of {@code group}. */
    public void moveInto(List moved, Node group) {
        Graph target = group.childGraph();
        for (Object o : moved) {
            Node n = (Node) o;
            n.graph.nodes.remove(n);
            n.graph = target;
            target.nodes.add(n);
        }
        fire(new GraphEvent(this, (byte) 3, new NodeSet(target, moved)));
    }

    /** Tells the listeners that a batch of changes begins (10) or ends (11). */
    public void beginBatch() {
        fire(new GraphEvent(this, (byte) 10, null));
    }

    public void endBatch() {
        fire(new GraphEvent(this, (byte) 11, null));
    }

    public void addListener(GraphEventListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeListener(GraphEventListener l) {
        listeners.remove(l);
    }

    protected void fire(GraphEvent ev) {
        for (Object l : listeners.toArray()) ((GraphEventListener) l).onGraphEvent(ev);
    }
}
