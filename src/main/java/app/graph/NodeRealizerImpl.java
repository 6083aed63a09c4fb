package app.graph;

import app.base.Graph;

/** A node realizer that a graph uses for its new nodes. */
public class NodeRealizerImpl extends NodeRealizer {
    public NodeRealizerImpl(double width, double height) {
        super(width, height);
    }

    /** The realizer for nodes of the graph: this one. */
    public NodeRealizerImpl getRealizer(Graph graph) {
        return this;
    }

    /** Makes this the realizer of the graph's new nodes. */
    public void applyTo(Graph other) {
        ForwardingBase.setRealizer(other, this);
    }
}
