package app.graph.tree;

import java.awt.geom.Rectangle2D;

/**
 * View-specific state of a graph node: its expanded state, bounds and style.
 */
public interface ViewState {
    void setExpanded(boolean expandNode);

    /**
     * True when the node's child graph is shown in the tree.
     */
    boolean isExpanded();

    Rectangle2D getBounds();

    void setStyle(app.style.Style nodeStyle);

    app.style.Style getStyle();
}
