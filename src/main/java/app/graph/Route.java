package app.graph;

/** A route made by a {@link RouteFactory}. */
public interface Route {
}
