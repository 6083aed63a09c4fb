package app.graph;

/** Walks the points of an edge route. */
public interface PointCursor extends ElementCursor {
    PathPoint point();
}
