/*
 * Presents a layer graph as a LayerView. The graph's layer is read once at construction, so
 * getLayer keeps returning that captured layer.
 */
package graph.layout;

import graphlib.layers.Layer;
import graphlib.layers.LayerGraph;
import graphlib.layers.LayerView;

class LayoutAdapter implements LayerView {
	
	private final Layer layer;
	private final LayerGraph graph;
	
	LayoutAdapter(final LayerGraph graph) {
		this.graph = graph;
		this.layer = graph.getLayer();
	}
	
	public Layer getLayer() {
		return layer;
	}
	
	public LayerGraph getGraph() {
		return graph;
	}
}
