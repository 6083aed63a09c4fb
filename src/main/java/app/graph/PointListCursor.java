package app.graph;

import app.geom.Point2;

/** The cursor of an {@link EdgeRouteContext}. */
class PointListCursor extends ElementCursor.ListCursor implements PointCursor {
    PointListCursor(EdgeRouteContext route) {
        super(route);
    }

    public Point2 point() {
        return (Point2) current();
    }
}
