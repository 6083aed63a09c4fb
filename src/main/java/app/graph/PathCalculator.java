package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** Computes the drawn path of an edge from its route; answers the kind of path (see {@link PathBuilder}). */
public interface PathCalculator {
    byte computeRoute(EdgeRouter router, EdgeRouteContext route, GeneralPath path, Point2D start, Point2D end);
}
