package app.base;

import java.util.ArrayList;
import java.util.List;

/** Nodes that moved together into one graph (the child graph of a group node). */
public class NodeSet {
    private final Graph owner;
    private final List nodes;

    public NodeSet(Graph owner, List nodes) {
        this.owner = owner;
        this.nodes = new ArrayList(nodes);
    }

    /** The graph the nodes moved into. */
    public Graph owner() {
        return owner;
    }

    public NodeIterator nodeIterator() {
        return new ListNodeIterator(nodes);
    }
}
