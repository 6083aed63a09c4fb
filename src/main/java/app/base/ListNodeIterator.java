package app.base;

import java.util.ArrayList;
import java.util.List;

/** A node iterator over a snapshot of a list of nodes. */
class ListNodeIterator implements NodeIterator {
    private final List nodes;
    private int i;

    ListNodeIterator(List nodes) {
        this.nodes = new ArrayList(nodes);
    }

    public boolean hasNext() {
        return i >= 0 && i < nodes.size();
    }

    public Node currentNode() {
        return (Node) nodes.get(i);
    }

    public void skip() {
        i++;
    }

    public Object currentObject() {
        return currentNode();
    }

    public void moveNext() {
        i = i + 1 < nodes.size() ? i + 1 : 0;
    }

    public void movePrevious() {
        i = i > 0 ? i - 1 : nodes.size() - 1;
    }

    public void moveBackward() {
        i--;
    }

    public int depth() {
        return 0;
    }

    public void resetToFirst() {
        i = 0;
    }

    public void resetToLast() {
        i = nodes.size() - 1;
    }
}
