package graph.layout;

import app.base.DataProvider;

/** The node space of a layered layout: a bus node maps to itself, any other key to the fallback's answer. */
public class NodeSpace {
    final DataProvider fallback;

    public NodeSpace(DataProvider fallback) {
        this.fallback = fallback;
    }

    public DataProvider busNodeMapper(DataProvider busNodes) {
        return new FallbackMapper(this, busNodes);
    }
}
