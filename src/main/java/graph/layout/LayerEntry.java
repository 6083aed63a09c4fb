package graph.layout;

import app.base.NodeCursor;
import graphlib.layers.LayerNode;

/** An entry to order: a layer node and the cursor whose index ranks it. */
public class LayerEntry {
    private final LayerNode node;
    private final NodeCursor cursor;

    public LayerEntry(LayerNode node, NodeCursor cursor) {
        this.node = node;
        this.cursor = cursor;
    }

    public LayerNode getNode() {
        return node;
    }

    static NodeCursor getCursor(LayerEntry e) {
        return e.cursor;
    }
}
