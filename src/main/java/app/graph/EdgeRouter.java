package app.graph;

import app.core.Edge;
import app.geom.Point2;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** Routes one edge: keeps its bend points and the path drawn through them. */
public class EdgeRouter {
    private final NodeView sourceView;
    private final Port sourcePort;
    private final EdgeRouteContext route = new EdgeRouteContext();
    private Edge owner;
    private GeneralPath path;

    public EdgeRouter(NodeView sourceView, Port sourcePort) {
        this.sourceView = sourceView;
        this.sourcePort = sourcePort;
    }

    public Edge getOwner() {
        return owner;
    }

    public void bind(Edge edge) {
        owner = edge;
    }

    public NodeView getSourceView() {
        return sourceView;
    }

    public Port getSourcePort() {
        return sourcePort;
    }

    public EdgeRouteContext getRoute() {
        return route;
    }

    public void addPoint(double x, double y) {
        route.add(new Point2(x, y));
        invalidate();
    }

    /** A router of the same view and port with a copy of the bend points, bound to no edge. */
    public EdgeRouter createCopy() {
        EdgeRouter copy = new EdgeRouter(sourceView, sourcePort);
        copy.route.addAll(route);
        return copy;
    }

    /** Drops the computed path. */
    public void invalidate() {
        path = null;
    }

    /** The path from start to end, computed by the calculator the first time after a change. */
    public GeneralPath getPath(PathCalculator calculator, Point2D start, Point2D end) {
        if (path == null) {
            GeneralPath p = new GeneralPath();
            calculator.computeRoute(this, route, p, start, end);
            path = p;
        }
        return path;
    }
}
