package app.graph;

/** The cursor of an {@link EdgeRouteContext}. */
class PointListCursor extends ElementCursor.ListCursor implements PointCursor {
    PointListCursor(EdgeRouteContext route) {
        super(route);
    }

    public PathPoint point() {
        return (PathPoint) current();
    }
}
