package app.graph.tree;

import app.graph.HierarchyGraph;

/**
 * Subclass of {@link NodeStyleBase} that delegates style lookup to a
 * {@link GraphOps} object.
 *
 * @see HierarchyGraph
 */
class StyleResolver extends NodeStyleBase {
    /**
     * The graph-operations object used to resolve styles.
     */
    private final GraphOps ops;

    /**
     * Constructor effects:
     * <li>Invokes the superclass constructor with the argument {@code g}.
     * <li>Stores {@code ops} for style lookup.
     *
     * @param ops : The graph-operations object.
     * @param g   : The current {@link HierarchyGraph}.
     */
    StyleResolver(GraphOps ops, HierarchyGraph g) {
        super(g);
        this.ops = ops;
    }

    /**
     * Looks up the style associated with the given node.
     *
     * @param g    : The current {@link HierarchyGraph}.
     * @param node : The current node.
     * @return : The style associated with {@code node}.
     */
    app.style.Style resolveStyle(HierarchyGraph g, app.base.Node node) {
        // The whole lookup is done by ops. This class adds no caching or fallback.
        return ops.resolveStyle(g, node);
    }
}
