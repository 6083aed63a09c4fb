package graphlib.layers;

/** A layered graph, seen through its current layer. */
public class LayerGraph {
    private final Layer layer;

    public LayerGraph(Layer layer) {
        this.layer = layer;
    }

    public Layer getLayer() {
        return layer;
    }
}
