package app.graph.tree;

import app.base.Node;
import app.base.NodeCursor;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the nodes below a start node; a subclass's {@link #advance()} moves to the next one (found) or ends
 * the walk (not found). The cursor is at the next node to look at, pending at the place to go back to, and
 * end at the start node's own place.
 */
abstract class AbstractIterator implements Iterator {
    NodeCursor cursor;
    NodeCursor pending;
    NodeCursor end;
    Node node;
    boolean found;
    private boolean fetched;

    AbstractIterator(HierarchyContext context, Node start) {
        end = start.edgeCursor();
        pending = end;
    }

    abstract void advance();

    public boolean hasNext() {
        if (!fetched) {
            advance();
            fetched = true;
        }
        return found;
    }

    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        fetched = false;
        return node;
    }
}
