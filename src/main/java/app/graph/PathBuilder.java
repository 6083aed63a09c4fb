package app.graph;

import app.geom.Point2;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** Builds the drawn path of an edge; answers the kind of path built. */
public final class PathBuilder {
    /** A straight line through the bend points. */
    public static final byte POLYLINE = 0;
    /** A curve that leaves and comes back through the one bend point. */
    public static final byte LOOP = 1;

    private PathBuilder() {
    }

    public static byte buildPath(EdgeRouter router, GeneralPath path, Point2D start, Point2D end) {
        path.moveTo((float) start.getX(), (float) start.getY());
        for (Object o : router.getRoute()) {
            Point2 p = (Point2) o;
            path.lineTo((float) p.getX(), (float) p.getY());
        }
        path.lineTo((float) end.getX(), (float) end.getY());
        return POLYLINE;
    }

    public static byte buildLoopPath(EdgeRouter router, GeneralPath path, Point2D start, Point2D end) {
        Point2 p = (Point2) router.getRoute().getFirst();
        path.moveTo((float) start.getX(), (float) start.getY());
        path.curveTo((float) start.getX(), (float) p.getY(), (float) end.getX(), (float) p.getY(),
            (float) end.getX(), (float) end.getY());
        return LOOP;
    }
}
