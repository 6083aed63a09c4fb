/*
 * Adapts the selection base class to a hierarchy graph: each set or query casts the object to a
 * Node and delegates to the graph, so a non-Node object throws ClassCastException.
 */
package app.graph;

import app.base.Node;
import app.util.SelectionBase;

final class SelectionModel
    extends SelectionBase
{
    SelectionModel(final HierarchyGraph graph)
    {
        this.graph = graph;
    }

    public void setSelected(final Object o, final boolean selected)
    {
        graph.setSelected((Node) o, selected);
    }

    public boolean getBool(final Object o)
    {
        return graph.isSelected((Node) o);
    }

    private HierarchyGraph graph;
}
