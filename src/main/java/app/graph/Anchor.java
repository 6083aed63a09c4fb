package app.graph;

/** The point of an area where an edge starts, and the item that marks it. */
public interface Anchor extends Item {
    double getX(HitArea area);

    double getY(HitArea area);
}
