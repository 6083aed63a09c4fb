package app.graph;

import app.geom.Point2;

/** A port: a point at a fixed offset from the centre of a node's view or area. */
public class Port {
    private final HitArea area;
    private final double dx;
    private final double dy;

    public Port(HitArea area, double dx, double dy) {
        this.area = area;
        this.dx = dx;
        this.dy = dy;
    }

    public HitArea getArea() {
        return area;
    }

    public double getX(NodeView view) {
        return view.getCenterX() + dx;
    }

    public double getY(NodeView view) {
        return view.getCenterY() + dy;
    }

    /** The port's point in its area. */
    public Point2 getLocation() {
        return new Point2(area.getBounds2().getX() + area.getBounds2().getWidth() / 2 + dx,
            area.getBounds2().getY() + area.getBounds2().getHeight() / 2 + dy);
    }
}
