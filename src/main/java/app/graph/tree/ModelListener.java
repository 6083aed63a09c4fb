package app.graph.tree;

/** Told of each change of the hierarchy behind a tree model. */
interface ModelListener {
    void handleEvent(ModelEvent change);
}
