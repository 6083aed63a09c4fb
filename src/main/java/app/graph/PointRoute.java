package app.graph;

import app.geom.Point2;

/** A route from one point to another; x and y are those of its first point. */
class PointRoute implements Route {
    final RouteFactory factory;
    final double x;
    final double y;
    final Point2 to;

    PointRoute(RouteFactory factory, Point2 from, Point2 to) {
        this.factory = factory;
        this.x = from.getX();
        this.y = from.getY();
        this.to = to;
    }
}
