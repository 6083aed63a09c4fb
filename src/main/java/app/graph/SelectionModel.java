package app.graph;

import app.base.Node;
import app.util.SelectionBase;

final class SelectionModel
    extends SelectionBase
{
    SelectionModel(final HierarchyGraph g)
    {
        view = g;
    }

    public void setSelected(final Object o, final boolean f)
    {
        // Every object must be a Node; anything else fails the cast.
        view.setSelected((Node) o, f);
    }

    public boolean getBool(final Object o)
    {
        return view.isSelected((Node) o);
    }

    private HierarchyGraph view;
}
