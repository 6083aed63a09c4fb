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
import java.util.Iterator;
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
    private final Map areas = new HashMap();
    private final List targets = new ArrayList();
    private final List edges = new ArrayList();
    private final Map edgeLabels = new HashMap();
    private final Set selectedEdges = new HashSet();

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
        if (areas.containsKey(n)) return (HitArea) areas.get(n);
        Rectangle2D r = getBounds(n);
        return new HitArea(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /** Gives a node an area of its own (a diagram, say) in place of the one its bounds make. */
    public void setArea(Node n, HitArea area) {
        areas.put(n, area);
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

    /** The nodes of a graph of this nesting, for {@link #iterate}. */
    public app.base.NodeIterator children(Graph g) {
        return g.nodes();
    }

    /** The nodes of a node iterator as an {@link Iterator}. */
    public Iterator iterate(final app.base.NodeIterator nodes) {
        return new Iterator() {
            public boolean hasNext() {
                return nodes.hasNext();
            }

            public Object next() {
                Node n = nodes.currentNode();
                nodes.skip();
                return n;
            }
        };
    }

    public boolean isGroupNode(Node n) {
        return n.isGroup();
    }

    /** Selects or deselects an item (a label, say) itself: the direct target of the actions. */
    public void setSelected(Item item, boolean select) {
        targets.remove(item);
        if (select) targets.add(item);
    }

    /** Adds an edge of this graph with its label (null for none); the answer is the edge's id. */
    public int addEdge(app.core.Edge e, Anchor label) {
        edges.add(e);
        edgeLabels.put(e, label);
        return edges.size() - 1;
    }

    public void setSelected(app.core.Edge e, boolean select) {
        if (select) selectedEdges.add(e);
        else selectedEdges.remove(e);
    }

    /** The items selected themselves. */
    public app.model.TargetSet getDirectTarget() {
        return new app.model.TargetSet(targets);
    }

    /** The ids of the selected nodes, in node order. */
    public app.model.NodeIterator getPathTarget() {
        return new app.model.NodeIterator(nodeIds(true));
    }

    /** The ids of all nodes, in node order. */
    public app.model.NodeIterator getFallbackPath() {
        return new app.model.NodeIterator(nodeIds(false));
    }

    /** The ids of the selected edges, in the order they were added. */
    public app.model.EdgeSet getEdgeTarget() {
        List ids = new ArrayList();
        for (int i = 0; i < edges.size(); i++) if (selectedEdges.contains(edges.get(i))) ids.add(Integer.valueOf(i));
        return new app.model.EdgeSet(ids);
    }

    /** The hit context of the edge with the given id: from centre to centre of its end nodes, its label the anchor. */
    public HitContext createView(int edgeId) {
        app.core.Edge e = (app.core.Edge) edges.get(edgeId);
        HitArea s = areaOf(e.getSource()), t = areaOf(e.getTarget());
        HitContext hc = new HitContext(centre(e.getSource()), centre(e.getTarget()), s, t);
        if (e.isSelfLoop()) hc.setLoop(e.getSource().edgeCursor(), (Anchor) edgeLabels.get(e));
        else hc.setAnchor((Anchor) edgeLabels.get(e));
        return hc;
    }

    private List nodeIds(boolean selectedOnly) {
        List ids = new ArrayList();
        for (app.base.NodeIterator it = nodes(); it.hasNext(); it.skip()) {
            if (!selectedOnly || isSelected(it.currentNode())) ids.add(Integer.valueOf(it.currentNode().getId()));
        }
        return ids;
    }

    private static HitArea areaOf(Node n) {
        return ((HierarchyGraph) n.getGraph()).hitAreaOf(n);
    }

    private static java.awt.geom.Point2D centre(Node n) {
        Rectangle2D r = ((HierarchyGraph) n.getGraph()).getBounds(n);
        return new java.awt.geom.Point2D.Double(r.getCenterX(), r.getCenterY());
    }
}
