package app.graph.tree;

import java.awt.Component;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/** Draws a node of the hierarchy tree with the style its tree model gives it. */
class HierarchyCellRenderer extends DefaultTreeCellRenderer {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                  boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (value instanceof app.base.Node && tree.getModel() instanceof HierarchyTreeModel) {
            app.style.Style style = ((HierarchyTreeModel) tree.getModel()).styleOf((app.base.Node) value);
            setText(style.getName());
            if (style.getIcon() != null) setIcon(style.getIcon());
        } else if (value instanceof app.base.Graph) {
            setText("graph");
        }
        return this;
    }
}
