package app.base;

/** Walks nodes: read the current one, skip to the next, or move both ways in a ring. */
public interface NodeIterator {
    boolean hasNext();

    Node currentNode();

    void skip();

    Object currentObject();

    void moveNext();

    void movePrevious();

    void moveBackward();

    int depth();

    void resetToFirst();

    void resetToLast();
}
