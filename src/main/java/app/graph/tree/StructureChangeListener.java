package app.graph.tree;

/**
 * Graph listener that refreshes the hierarchy context on graph events that
 * may affect the tree.
 *
 * @see HierarchyContext
 */
class StructureChangeListener implements app.base.GraphEventListener {
    /**
     * The context to refresh.
     */
    private final HierarchyContext context;

    /**
     * Creates a new graph listener.
     * Constructor parameter requirements:
     * <li>context != null
     *
     * @param context The hierarchy context to refresh on structural changes.
     */
    StructureChangeListener(HierarchyContext context) {
        this.context = context;
    }

    /**
     * Is called whenever a graph event occurs.
     * <p>
     * Method parameter requirements:
     * <li>ev != null
     * <p>
     * Method effects:
     * <li>For event kinds 0, 1, 3, 5, 6, 7, 9, 10 and 11 calls
     * {@link HierarchyContext#refresh(HierarchyContext)}
     * <li>Otherwise takes no action
     */
    public void onGraphEvent(app.base.GraphEvent ev) {
        // Any kind not listed here, including the 12/13 bracket kinds, leaves the context
        // unrefreshed.
        switch (ev.kind()) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
                // The context is refreshed through a static call and not by re-reading it from the
                // event.
                HierarchyContext.refresh(context);
                break;
            default:
                break;
        }
    }
}
