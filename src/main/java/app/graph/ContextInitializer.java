package app.graph;

/** Sets up a node's data when a routing context is attached to it. */
public interface ContextInitializer {
    void initialize(RoutingNode node);
}
