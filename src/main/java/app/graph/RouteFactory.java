package app.graph;

import app.geom.Point2;

/** Makes routes and resolves them against the area of a port. */
public interface RouteFactory {
    RouteFactory DEFAULT = new GraphFactory();

    Route createRoute(Point2 from, Point2 to);

    Route createRoute(HitArea area, Point2 nominal);

    Point2 resolve(Port port, Route route);
}
