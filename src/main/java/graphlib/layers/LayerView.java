package graphlib.layers;

/** A view of one layer of a layered graph. */
public interface LayerView {
    Layer getLayer();

    LayerGraph getGraph();
}
