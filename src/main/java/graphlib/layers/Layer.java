package graphlib.layers;

import java.util.ArrayList;
import java.util.List;

/** One layer of a layered drawing: the nodes placed in it, in order. */
public class Layer {
    private final int index;
    private final List nodes = new ArrayList();

    public Layer(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public List getNodes() {
        return nodes;
    }
}
