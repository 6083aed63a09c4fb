package app.graph;

import app.geom.Point2;

/**
 * Creates {@link PointRoute} instances and resolves them against the area
 * of a port.
 *
 * @see     RouteFactory
 */
final class GraphFactory
        implements RouteFactory
{
    GraphFactory()
    {
    }

    public Route createRoute(final Point2 from, final Point2 to)
    {
        return new PointRoute(this, from, to);
    }

    /** Stores the point relative to the origin of the area. */
    public Route createRoute(final HitArea area, final Point2 nominal)
    {
        // Stores the offset from the area origin, so a nominal (30, 40) in an area at (10, 10)
        // becomes (20, 30); resolve adds the origin back.
        Point2 norm = new Point2(nominal.getX() - area.getX(),
            nominal.getY() - area.getY());
        return new PointRoute(this, norm, norm);
    }

    public Point2 resolve(final Port port, final Route route)
    {
        // Expects a route made by this factory; any other Route type fails the cast.
        PointRoute pt = (PointRoute) route;
        final HitArea area = port.getArea();

        return new Point2(area.getX() + pt.x, area.getY() + pt.y);
    }
}
