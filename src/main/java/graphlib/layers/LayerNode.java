package graphlib.layers;

/**
 * A node of a layered graph. A node that stands for a piece of an edge knows the nodes at its two ends
 * (a plain node is its own source and target).
 */
public class LayerNode {
    private final int layerIndex;
    private final LayerNode source;
    private final LayerNode target;

    public LayerNode(int layerIndex) {
        this.layerIndex = layerIndex;
        this.source = this;
        this.target = this;
    }

    public LayerNode(int layerIndex, LayerNode source, LayerNode target) {
        this.layerIndex = layerIndex;
        this.source = source;
        this.target = target;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public LayerNode getSource() {
        return source;
    }

    public LayerNode getTarget() {
        return target;
    }
}
