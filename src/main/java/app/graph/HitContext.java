package app.graph;

import app.base.NodeCursor;
import java.awt.geom.Point2D;

/**
 * What a hit test of one edge needs: where the edge starts and ends, the areas of its end nodes, and, for an
 * edge that leaves a node and comes back, the cursor of that node and the anchor the edge leaves it at.
 */
public class HitContext {
    private final Point2D location;
    private final Point2D endPoint;
    private final HitArea startArea;
    private final HitArea endArea;
    private NodeCursor cursor;
    private Anchor anchor;

    public HitContext(Point2D location, Point2D endPoint, HitArea startArea, HitArea endArea) {
        this.location = location;
        this.endPoint = endPoint;
        this.startArea = startArea;
        this.endArea = endArea;
    }

    /** Makes this the context of an edge that leaves the cursor's node at the anchor and comes back. */
    public void setLoop(NodeCursor cursor, Anchor anchor) {
        this.cursor = cursor;
        this.anchor = anchor;
    }

    /** Sets the item that marks the edge (its label). */
    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    /** True when the edge has the areas of both end nodes, so it can be hit. */
    public boolean hasArea() {
        return startArea != null && endArea != null;
    }

    public Point2D getLocation() {
        return location;
    }

    public Point2D getEndPoint() {
        return endPoint;
    }

    public HitArea getStartArea() {
        return startArea;
    }

    public HitArea getEndArea() {
        return endArea;
    }

    public NodeCursor getCursor() {
        return cursor;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    /** The number of items that mark the edge (its anchor). */
    public int getCount() {
        return anchor == null ? 0 : 1;
    }

    public Anchor getElement() {
        return anchor;
    }
}
