package app.graph;

/** An item drawn for a model object (a node or an edge of a diagram). */
public interface Element extends Item {
    Object getModel();
}
