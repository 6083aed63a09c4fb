package app.graph.tree;

/**
 * Depth-first iterator over the nodes below a root node. It descends into the
 * children of a node only when the context does not report that node as
 * expanded, and climbs back up when a branch is exhausted.
 */
final class SubtreeIterator extends AbstractIterator {
    private final HierarchyContext context;

    /**
     * Constructs a new subtree iterator for the specified root node.
     * <p>
     * Method parameter requirements:
     * <li>context != null
     * <li>node != null
     *
     * @param context The hierarchy context managing view states.
     * @param node    The root node from which to begin traversal.
     */
    SubtreeIterator(HierarchyContext context, app.base.Node node) {
        // The cursor is set after super, so it overrides whatever the base class set.
        super(context, node);
        this.context = context;

        // Position at the first child of the node
        cursor = firstChildCursor(node);
    }

    /**
     * Returns a cursor at the first child of the given node.
     * <p>
     * Method parameter requirements:
     * <li>node != null
     *
     * @param node The node whose children are to be iterated.
     * @return A cursor for the node's children.
     */
    app.base.NodeCursor firstChildCursor(app.base.Node node) {
        return node.firstCursor();
    }

    /**
     * Returns the next sibling cursor.
     * <p>
     * Method parameter requirements:
     * <li>current != null
     *
     * @param current The current cursor.
     * @return The next sibling cursor.
     */
    app.base.NodeCursor nextSiblingCursor(app.base.NodeCursor current) {
        return current.next();
    }

    /**
     * Advances to the next node in the subtree.
     * <p>
     * Method effects:
     * <li>While cursor is null:
     * <ul>
     * <li>If pending is the end marker: set node to null, found to false, and return
     * <li>Else: set cursor to pending, update pending to the cursor owner's edge cursor,
     * and move cursor to nextSiblingCursor(cursor)
     * </ul>
     * <li>Sets node to the view state of cursor's node
     * <li>Sets found to true
     * <li>If the node's depth is greater than 0 and the view state is not expanded:
     * <ul>
     * <li>pending is set to cursor
     * <li>cursor is set to firstChildCursor(node)
     * </ul>
     * Otherwise:
     * <ul>
     * <li>cursor is advanced to nextSiblingCursor(cursor)
     * </ul>
     */
    void advance() {
        app.base.NodeCursor current;

        // Climb back through the pending cursors until a cursor is available
        while (true) {
            // An exhausted branch climbs back to the saved pending cursor and moves to its next
            // sibling. When pending reaches end, iteration stops.
            if (this.cursor == null) {
                if (this.pending == this.end) {
                    this.node = null;
                    this.found = false;
                    return;
                }

                this.cursor = this.pending;
                // Before moving on, pending is reset to the owner's edgeCursor, so the next
                // exhaustion climbs one more level.
                this.pending = this.cursor.owner().edgeCursor();
                this.cursor = nextSiblingCursor(this.cursor);
                continue;
            }
            current = this.cursor;
            break;
        }

        // Synchronize view state with current node
        app.base.Node nodeObj = current.node();
        // node holds the view-state mapping of the structural node, not the node itself.
        this.node = (app.base.Node) HierarchyContext.viewStates(context).get(nodeObj);
        this.found = true;

        // Descend into the children of a node that is not expanded
        if (nodeObj.depth() > 0 && (!context.isExpanded(this.node))) {
            // Remember current cursor
            this.pending = this.cursor;
            // Descend to first child
            this.cursor = firstChildCursor(nodeObj);
            return;
        }

        // Advance to next sibling at current level
        this.cursor = nextSiblingCursor(this.cursor);
    }
}
