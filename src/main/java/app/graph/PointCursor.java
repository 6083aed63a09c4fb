package app.graph;

import app.geom.Point2;

/** Walks the points of an edge route. */
public interface PointCursor extends ElementCursor {
    Point2 point();
}
