package app.graph;

import app.event.Listener;
import app.event.StateEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A bird's-eye view of a graph: a zoom and a centre over a view of a given size; it can mark a focus node or a
 * highlighted area, and tells its listeners (event type 4) when it is refreshed.
 */
public class Overview {
    private final HierarchyGraph graph;
    private final OverviewLayer layer;
    private final List listeners = new ArrayList();
    private final Dimension viewSize;
    private double zoom = 1.0;
    private Point2D center = new Point2D.Double();
    private boolean active = true;
    private boolean visibleArea;
    private app.base.Node focus;
    private HitArea highlight;

    public Overview(HierarchyGraph graph, Dimension viewSize) {
        this.graph = graph;
        this.viewSize = viewSize;
        this.layer = new OverviewLayer(this);
    }

    public HierarchyGraph getGraph() {
        return graph;
    }

    /** The layer that paints the overview and its marks. */
    public Painter getLayer() {
        return layer;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public Point2D getCenter() {
        return (Point2D) center.clone();
    }

    public void setCenter(double x, double y) {
        center = new Point2D.Double(x, y);
    }

    public Dimension2D getViewSize() {
        return viewSize;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFocus(app.base.Node focus) {
        this.focus = focus;
    }

    /** Marks an area; it is drawn while the visible area is shown. */
    public void setHighlight(HitArea highlight, boolean visibleArea) {
        this.highlight = highlight;
        this.visibleArea = visibleArea;
    }

    public boolean isVisibleArea() {
        return visibleArea;
    }

    public void paintArea(Graphics2D g, HitArea area) {
        g.setColor(Color.red);
        g.setStroke(new BasicStroke(2f));
        g.draw(getAreaBounds(area));
    }

    /** The rectangle drawn around an area: the area and the 2-unit frame line. */
    public Rectangle2D getAreaBounds(HitArea area) {
        app.geom.Rect2 r = area.getBounds2();
        return new Rectangle2D.Double(r.getX() - 1, r.getY() - 1, r.getWidth() + 2, r.getHeight() + 2);
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    /** Tells the listeners that the view changed. */
    public void refresh() {
        StateEvent ev = new StateEvent(this, 4);
        for (Object l : listeners.toArray()) ((Listener) l).onStateChanged(ev);
    }

    static boolean isActive(Overview o) {
        return o.active;
    }

    static HitArea getHighlight(Overview o) {
        return o.highlight;
    }

    static app.base.Node getFocus(Overview o) {
        return o.focus;
    }
}
