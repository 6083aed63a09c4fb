package app.graph.tree;

/** Visited with each graph of a hierarchy. */
interface NodeVisitor {
    void visitNode(app.base.Graph graph);
}
