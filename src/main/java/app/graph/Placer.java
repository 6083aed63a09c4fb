package app.graph;

import app.geom.Point2;

/**
 * Places and moves the points of an edge route for a context.
 */
public interface Placer
{
    ///////////////////////
    // Operations
    ///////////////////////

    /**
     * Return the number of ports of the given context.
     * @param context The context.
     */
    int portCount(HitContext context);

    /**
     * Connect the route of an edge between two points.
     * @param context The context.
     * @param ac The edge route context.
     * @param src The first point.
     * @param dst The last point.
     * @param count A count passed on by the caller.
     */
    void connect(HitContext context, EdgeRouteContext ac,
        Point2 src, Point2 dst, int count);

    /**
     * Get an anchor point for the given point.
     * @param context The context.
     * @param ac The edge route context.
     * @param point The reference point.
     * @return Point2.
     */
    Point2 anchorAt(HitContext context, EdgeRouteContext ac,
        Point2 point);

    /**
     * Add a point at the indicated position and index.
     * @param context The context.
     * @param ac The edge route context.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param point The reference point.
     * @param index The index.
     * @return Point2.
     */
    Point2 insertPoint(HitContext context, EdgeRouteContext ac,
        double x, double y, Point2 point, int index);

    /**
     * Get a point at the given position.
     * @param context The context.
     * @param ac The edge route context.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @return Point2.
     */
    Point2 pointAt(HitContext context, EdgeRouteContext ac,
        double x, double y);

    /**
     * Move a point to the designated position.
     * @param context The context.
     * @param ac The edge route context.
     * @param source The point to move.
     * @param x New x position of the point.
     * @param y New y position of the point.
     */
    void movePoint(HitContext context, EdgeRouteContext ac,
        Point2 source, double x, double y);
}
