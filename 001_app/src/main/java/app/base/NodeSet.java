package app.base;

import java.util.ArrayList;
import java.util.List;

/** Nodes that moved together into the child graph of one group node. */
public class NodeSet {
    private final Node owner;
    private final List nodes;

    public NodeSet(Node owner, List nodes) {
        this.owner = owner;
        this.nodes = new ArrayList(nodes);
    }

    public Node owner() {
        return owner;
    }

    public NodeIterator nodeIterator() {
        return new ListNodeIterator(nodes);
    }
}
