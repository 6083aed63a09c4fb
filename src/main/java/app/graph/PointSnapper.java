package app.graph;

/** A routing component kept by {@link RoutingRegistry} under this interface. */
public interface PointSnapper {
}
