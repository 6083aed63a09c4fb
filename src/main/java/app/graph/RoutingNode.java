package app.graph;

import java.util.ArrayList;
import java.util.List;

/** A node whose edges are routed by the components of its routing context. */
public class RoutingNode {
    private RoutingContext context;
    private final List routers = new ArrayList();

    /** The routers of the edges at this node. */
    public List getRouters() {
        return routers;
    }

    /** Drops the computed routes of the node's edges, so they are routed again. */
    public void resetEdges() {
        for (Object r : routers) ((EdgeRouter) r).invalidate();
    }

    public RoutingContext context() {
        return context;
    }

    static RoutingContext getContext(RoutingNode node) {
        return node.context;
    }

    static void setContext(RoutingNode node, RoutingContext context) {
        node.context = context;
    }
}
