package graph.layout;

import app.base.DataProvider;
import graphlib.layers.LayerGraph;
import graphlib.layers.LayerView;
import java.util.Collections;
import java.util.List;

/**
 * The order of the entries of a layered layout: each entry ranks by the forward order when it runs back or
 * stays in its layer, by the backward order otherwise; both orders are indexed by the entry's cursor index.
 */
public class LayerOrder {
    private final int[] forwardOrder;
    private final int[] backwardOrder;

    public LayerOrder(int[] forwardOrder, int[] backwardOrder) {
        this.forwardOrder = forwardOrder;
        this.backwardOrder = backwardOrder;
    }

    /** Sorts the entries (LayerEntry) in place by their rank. */
    public void sort(List entries) {
        Collections.sort(entries, new NodeOrderComparator(this));
    }

    /** The provider that marks the keys which are cursors. */
    public DataProvider cursorKeys() {
        return new CursorSelector(this);
    }

    /** A view of the current layer of the graph. */
    public LayerView view(LayerGraph graph) {
        return new LayoutAdapter(graph);
    }

    static int[] getForwardOrder(LayerOrder o) {
        return o.forwardOrder;
    }

    static int[] getBackwardOrder(LayerOrder o) {
        return o.backwardOrder;
    }
}
