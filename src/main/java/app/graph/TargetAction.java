/*
 * Resolves which item an edit action applies to and hands it to the view for placement.
 * actionPerformed finds a view from the event or the default view. findElement then searches the
 * graph in a fixed order: direct target, path target, edge target, and finally the fallback path's
 * diagrams. findTarget drops any item outside the visible rectangle and places the rest at their
 * default port's location. The listener stored under PROPERTY_CHANGE_LISTENER is chained after an
 * internal change tracker, and SINGLE_LINE_MODE defaults to true.
 */
package app.graph;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.AbstractAction;

import app.geom.Point2;
import app.geom.Rect2;
import app.graph.diagram.Diagram;
import app.graph.diagram.EdgeElement;
import app.graph.diagram.EdgeModel;
import app.graph.diagram.NodeElement;
import app.graph.diagram.NodeModel;
import app.model.EdgeSet;
import app.model.NodeIterator;
import app.model.TargetSet;

/**
 * Finds the item to act on in a view and, if it is visible, places it
 * in the view at the location of its default port.
 */
public class TargetAction
    extends AbstractAction
{
    public TargetAction()
    {
        this(null);
    }

    public TargetAction(final GraphView defaultView)
    {
        super(ActionSupport.EDIT_LABEL);
        this.defaultView = defaultView;
    }

    public void actionPerformed(final ActionEvent e)
    {
        GraphView v = findView(e);

        if (v != null) findTarget(v);
    }

    /**
     * Find a suitable target in the given view.
     * @param view The view to search.
     */
    public void findTarget(final GraphView view)
    {
        final Item item = elementFor(view);

        // Returns without effect when nothing was found or when the item's bounds miss the visible
        // rectangle, so off-screen items are never placed.
        if (item == null || !isInView(view, item))
        {
            return;
        }

        PropertyChangeListener l = getChangeListener();
        TargetChange change = new TargetChange(this,
            view.getGraph(), item);

        // With a user listener, both listeners go into one chain with the change tracker added
        // first; without one, the tracker alone is passed on.
        if (l != null)
        {
            final ChainedListener chain = new ChainedListener();

            chain.add(change);
            chain.add(l);
            l = chain;
        }
        else
        {
            l = change;
        }

        placeTarget(view, item, l, isSingleLineMode());
    }

    protected PropertyChangeListener getChangeListener()
    {
        // Any value that is not a PropertyChangeListener, including a missing value, counts as no
        // listener.
        Object l = getValue("PROPERTY_CHANGE_LISTENER");

        return (l instanceof PropertyChangeListener)?
            (PropertyChangeListener) l:null;
    }

    protected boolean isSingleLineMode()
    {
        Object b = getValue("SINGLE_LINE_MODE");

        // A missing or non-Boolean value falls back to single-line mode.
        if (b instanceof Boolean)
        {
            return ((Boolean)b).booleanValue();
        }
        else return true;
    }

    protected void placeTarget(final GraphView view, final Item item,
        final PropertyChangeListener listener, final boolean singleLine)
    {
        // Placement uses the location of the item's default port; the final false argument is the
        // same for every placement.
        Point2 pt = item.getPort(item.getDefaultPortIndex()).getLocation();

        view.place(item, pt.x, pt.y, listener, singleLine, false);
    }

    protected GraphView findView(final ActionEvent e)
    {
        return ActionSupport.getView(e, defaultView);
    }

    protected Item elementFor(final GraphView view)
    {
        return findElement(view.getGraph());
    }

    Item findElement(final HierarchyGraph g)
    {
        Item e = null;

        // An empty graph skips the three targeted searches and goes straight to the fallback path.
        if (!g.isEmpty())
        {
            // First use the direct target, if there is one.
            TargetSet direct = g.getDirectTarget();

            if (direct.hasTarget())
            {
                e = (Item) direct.getTarget();
            }
            else
            {
                NodeIterator path = g.getPathTarget();

                if (path.hasNext())
                {
                    final HitArea area = ActionSupport.getHitArea(g,
                        path.currentId());

                    // A diagram area first tries to reuse or create an element. If that yields
                    // null, the area's own element is used when the area has children; otherwise
                    // the overridable elementOf decides.
                    if (area instanceof Diagram)
                    {
                        e = findOrCreate((Diagram) area);
                    }

                    // Otherwise use the element of the area.
                    if (e == null)
                    {
                        if (area.getChildCount() > 0)
                        {
                            e = area.getElement();
                        }
                        else
                        {
                            e = elementOf(area);
                        }
                    }
                }
                else
                {
                    // Then try the edge target.
                    final EdgeSet es = g.getEdgeTarget();

                    if (es.hasNext())
                    {
                        final HitContext context =
                            g.createView(es.currentId());

                        // With a positive count, the context's element is used directly; otherwise
                        // createHandler supplies it, and by default that returns the same element.
                        if (context.getCount() > 0)
                        {
                            e = context.getElement();
                        }
                        else e = createHandler(context);
                    }
                }
            }
        }

        // Last, check for the first diagram in the fallback path.
        if (e == null)
        {
            NodeIterator iterator = g.getFallbackPath();

            // Walks the fallback path until some diagram yields an element; non-diagram areas and
            // diagrams without node or edge models are passed over.
            while (iterator.hasNext())
            {
                final HitArea area = ActionSupport.getHitArea(g,
                    iterator.currentId());

                if (area instanceof Diagram)
                {
                    e = findOrCreate((Diagram) area);
                    if (e != null) break;
                }

                // The iterator is advanced only after the current id has been used, and a break
                // leaves it on the matching entry.
                iterator.advance();
            }
        }

        return e;
    }

    protected Anchor createHandler(final HitContext context)
    {
        return context.getElement();
    }

    protected Element elementOf(final HitArea area)
    {
        return area.getElement();
    }

    protected Element edgeElement(final Diagram diagram, final EdgeModel model)
    {
        final Element e = diagram.newElement();

        diagram.add(e);
        diagram.connect(e, model, true, 0.0);

        return e;
    }

    protected Element nodeElement(final Diagram diagram, final NodeModel model)
    {
        final Element e = diagram.newElement();

        diagram.add(e);
        diagram.connect(e, model, true, 0.0);

        return e;
    }

    Element findOrCreate(final Diagram diagram)
    {
        final Collection nodes = diagram.getModels().getNodes();
        final Collection edges = diagram.getModels().getEdges();

        // A diagram with no node or edge models yields null, which lets findElement try the next
        // candidate.
        if (nodes.size() + edges.size() > 0)
        {
            // Reuse an element whose model refers to one of the nodes or edges.
            for (int i = 0; i < diagram.getElementCount(); i++)
            {
                Element e = diagram.getElement(i);

                // The first element in index order whose node or edge belongs to the diagram's
                // collections is reused; elements with other model types are skipped.
                if (e.getModel() instanceof NodeElement)
                {
                    if (nodes.contains(NodeElement.nodeOf(e)))
                    {
                        return e;
                    }
                }
                else if (e.getModel() instanceof EdgeElement)
                {
                    if (edges.contains(EdgeElement.edgeOf(e)))
                    {
                        return e;
                    }
                }
            }

            // Otherwise create an element for the first node or,
            // failing that, the first edge.
            if (nodes.size() > 0)
            {
                // Creation prefers nodes: with two nodes and one edge, the new element is made for
                // the first node returned by the collection's iterator.
                return nodeElement(diagram, (NodeModel) nodes.iterator().next());
            }
            else if (edges.size() > 0)
            {
                return edgeElement(diagram, (EdgeModel) edges.iterator().next());
            }
        }

        return null;
    }

    protected void setText(final Item item, final String text)
    {
        item.setText(text);
    }

    private static boolean isInView(final GraphView view,
        final Item item)
    {
        // Whether the item's bounds intersect the visible area of the view.
        final Rectangle rect = view.getVisibleRect();

        // Any overlap counts, so an item that is only partly visible still qualifies.
        return Rect2.intersects(item.getBounds(),
            new Rect2(rect.x, rect.y, rect.width, rect.height));
    }

    ///////////////////////
    // Variables
    ///////////////////////

    private final GraphView defaultView;
}
