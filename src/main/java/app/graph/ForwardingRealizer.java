/*
 * Passes getRealizer and applyTo straight to the wrapped NodeRealizerImpl, while ForwardingBase
 * receives the graph.
 */
package app.graph;

import app.base.Graph;

/**
 * Forwards realizer requests to a delegate realizer implementation.
 */
final class ForwardingRealizer extends ForwardingBase {
	private final NodeRealizerImpl realizer;

	ForwardingRealizer(Graph graph, NodeRealizerImpl delegate) {
		super(graph);
		this.realizer = delegate;
	}

	public NodeRealizerImpl getRealizer(Graph graph) {
		return realizer.getRealizer(graph);
	}

	public void applyTo(Graph other) {
		realizer.applyTo(other);
	}

}
