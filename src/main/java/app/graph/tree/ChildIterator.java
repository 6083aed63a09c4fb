package app.graph.tree;

/**
 * Iterator over the children of a tree node. moveNext and movePrevious wrap
 * around at the end and the beginning.
 */
final class ChildIterator implements app.base.NodeIterator {
    // The parent node whose children are being iterated
    app.base.Node parentNode;
    // Current cursor in the node set
    app.base.NodeCursor cursor;
    private final HierarchyContext context;

    /**
     * Constructs a new child iterator for the given parent node.
     * <p>
     * Method parameter requirements:
     * <li>context != null
     * <li>node != null
     *
     * @param context The hierarchy context.
     * @param node    The parent node whose children to iterate.
     */
    ChildIterator(HierarchyContext context, app.base.Node node) {
        this.context = context;
        parentNode = node;
        cursor = node.firstCursor();
    }

    /**
     * Returns the view state object associated with the current node.
     *
     * @return The view state object for the current node.
     */
    public Object currentObject() {
        return (HierarchyContext.viewStates(context)).get(cursor.node());
    }

    /**
     * Moves to the next child. Wraps to the first child when reaching the end.
     */
    public void moveNext() {
        // Wraps: for three children, moveNext from the third gives the first.
        if ((cursor = cursor.next()) == null) {
            cursor = parentNode.firstCursor();
        }
    }

    /**
     * Moves to the previous child. Wraps to the last child when reaching the
     * beginning.
     */
    public void movePrevious() {
        // Wraps the other way: movePrevious from the first child gives the last.
        if ((cursor = cursor.previous()) == null) {
            cursor = parentNode.lastCursor();
        }
    }

    /**
     * Advances past the current child.
     */
    public void skip() {
        // No wrap here. Past the last child the cursor becomes null and hasNext returns false.
        cursor = cursor.next();
    }

    /**
     * Returns the view state for the current child node.
     * <p>
     * Method parameter requirements:
     * <li>hasNext() == true
     *
     * @return The view state for the current node.
     */
    public app.base.Node currentNode() {
        // Returns the mapped view-state object, cast to Node, not the raw child.
        return (app.base.Node) (HierarchyContext.viewStates(context)).get(cursor.node());
    }

    /**
     * Checks whether there is a current child available.
     *
     * @return true if the cursor points at a child.
     */
    public boolean hasNext() {
        return (cursor != null);
    }

    /**
     * Moves backward to the previous child without wrapping.
     */
    public void moveBackward() {
        cursor = cursor.previous();
    }

    /**
     * Gets the depth of the parent node.
     *
     * @return The depth of the parent node.
     */
    public int depth() {
        // Depth of the parent node, not of the current child.
        return parentNode.depth();
    }

    /**
     * Resets the iterator to start from the first child.
     */
    public void resetToFirst() {
        cursor = parentNode.firstCursor();
    }

    /**
     * Resets the iterator to start from the last child.
     */
    public void resetToLast() {
        cursor = parentNode.lastCursor();
    }
}
