package graph.layout;

import app.base.DataProvider;

/** The edge routing step of a layered layout. */
public class EdgeRouting {
    /** The edges to route: those of {@code original}, or every edge when it is null. */
    public DataProvider affectedEdges(DataProvider original) {
        return new OptionalEdgeFilter(this, original);
    }
}
