package app.graph;

/** A bend point of an edge route. */
public class PathPoint {
    private final double x;
    private final double y;

    public PathPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
