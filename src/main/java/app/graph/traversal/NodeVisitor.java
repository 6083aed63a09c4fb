package app.graph.traversal;

import app.base.Node;

/** Visited with each node of a graph walk. */
public interface NodeVisitor {
    void visitNode(Node n);
}
