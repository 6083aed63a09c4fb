package app.graph.tree;

/**
 * Data of an edge that crosses graph boundaries in the hierarchy.
 */
public interface InterEdgeData {
    /**
     * Attribute key for the source port of an inter-graph edge.
     */
    public static final String SOURCE_PORT =
            "HierarchyManager.InterEdgeData.SOURCE_PORT";

    /**
     * Attribute key for the target port of an inter-graph edge.
     */
    public static final String TARGET_PORT =
            "HierarchyManager.InterEdgeData.TARGET_PORT";

    /**
     * Returns the source node of the edge.
     *
     * @return the source node
     */
    public app.base.Node getSourceNode();

    /**
     * Returns the target node of the edge.
     *
     * @return the target node
     */
    public app.base.Node getTargetNode();

    /**
     * Returns the attribute with the given name.
     *
     * @return the requested attribute
     */
    public Object getAttribute(String name);

    /**
     * Looks up the attribute with the given name.
     *
     * @return the requested attribute
     */
    public Object findAttribute(String name);

    /**
     * Stores the value for the attribute with the given name.
     */
    public Object putAttribute(String name, Object value);
}
