package app.graph;

import app.base.Graph;
import app.base.Node;
import app.base.NodeCursor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A graph as the views show it: the nodes have bounds and a selection state, and the graph paints itself. Its
 * child graphs are hierarchy graphs too.
 */
public class HierarchyGraph extends Graph {
    private final Map bounds = new HashMap();
    private final Set selected = new HashSet();
    private final List properties = new ArrayList();

    public HierarchyGraph() {
    }

    protected HierarchyGraph(Graph parent, Node owner) {
        super(parent, owner);
    }

    protected Graph newChildGraph(Node owner) {
        return new HierarchyGraph(this, owner);
    }

    public boolean isEmpty() {
        return nodeCount() == 0;
    }

    /** Creates a node with the given bounds. */
    public Node createNode(String label, double x, double y, double width, double height) {
        Node n = createNode(label);
        setBounds(n, x, y, width, height);
        return n;
    }

    public void setBounds(Node n, double x, double y, double width, double height) {
        bounds.put(n, new Rectangle2D.Double(x, y, width, height));
    }

    public Rectangle2D getBounds(Node n) {
        Rectangle2D r = (Rectangle2D) bounds.get(n);
        return r != null ? r : new Rectangle2D.Double();
    }

    public HitArea hitAreaOf(Node n) {
        Rectangle2D r = getBounds(n);
        return new HitArea(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /** The area of a node, for the overview's focus. */
    public HitArea getArea(Node n) {
        return hitAreaOf(n);
    }

    public boolean isSelected(Node n) {
        return selected.contains(n);
    }

    /** Selects or deselects a node; the graph's properties are told when the state changes. */
    public void setSelected(Node n, boolean select) {
        if (select ? selected.add(n) : selected.remove(n)) {
            GraphSelectionEvent ev = new GraphSelectionEvent(this, n);
            for (Object p : properties.toArray()) ((GraphProperty) p).onGraph2DSelectionEvent(ev);
        }
    }

    public void addProperty(GraphProperty p) {
        if (!properties.contains(p)) properties.add(p);
    }

    public void removeProperty(GraphProperty p) {
        properties.remove(p);
    }

    /** The cursor at the first node, or null for an empty graph. */
    public NodeCursor getCursor() {
        return isEmpty() ? null : nodes().currentNode().edgeCursor();
    }

    /** A painter of the nodes from the cursor's node on. */
    public Painter createView(final NodeCursor from) {
        return new Painter() {
            public void paint(Graphics2D g) {
                for (NodeCursor c = from; c != null; c = c.next()) {
                    Rectangle2D r = HierarchyGraph.this.getBounds(c.node());
                    g.setColor(isSelected(c.node()) ? Color.orange : Color.lightGray);
                    g.fill(r);
                    g.setColor(Color.black);
                    g.draw(r);
                }
            }

            public Rectangle getBounds() {
                return getBoundsRect();
            }
        };
    }

    /** The smallest rectangle around all nodes. */
    public Rectangle getBoundsRect() {
        Rectangle r = null;
        for (app.base.NodeIterator it = nodes(); it.hasNext(); it.skip()) {
            Rectangle b = getBounds(it.currentNode()).getBounds();
            r = r == null ? b : r.union(b);
        }
        return r != null ? r : new Rectangle();
    }
}
