package app.graph;

import app.base.Graph;
import java.util.Map;
import java.util.WeakHashMap;

/** The realizer a graph uses for its new nodes, handed over to the realizer the graph was given. */
public abstract class ForwardingBase {
    private static final Map REALIZERS = new WeakHashMap();
    protected final Graph graph;

    protected ForwardingBase(Graph graph) {
        this.graph = graph;
    }

    public abstract NodeRealizerImpl getRealizer(Graph graph);

    public abstract void applyTo(Graph other);

    /** A forwarder of the graph to the realizer. */
    public static ForwardingBase forward(Graph graph, NodeRealizerImpl realizer) {
        return new ForwardingRealizer(graph, realizer);
    }

    static void setRealizer(Graph graph, NodeRealizerImpl realizer) {
        REALIZERS.put(graph, realizer);
    }

    /** The realizer last applied to the graph, or null. */
    public static NodeRealizerImpl realizerOf(Graph graph) {
        return (NodeRealizerImpl) REALIZERS.get(graph);
    }
}
