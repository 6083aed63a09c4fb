package app.graph;

/** Attached to a {@link HierarchyGraph}: told when a node of it is selected or deselected. */
public interface GraphProperty {
    void onGraph2DSelectionEvent(GraphSelectionEvent ev);
}
