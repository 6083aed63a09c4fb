package app.graph.tree;

import app.graph.HierarchyGraph;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;

/**
 * Tree widget that shows the hierarchy of graphs and nodes. Configures a
 * selection model and cell renderer for the hierarchy.
 * <p>
 * The tree is editable when the root graph is a HierarchyGraph.
 */
public class HierarchyTree extends JTree {
    /**
     * Creates a new hierarchy tree with the default model implementation.
     *
     * @param context The hierarchy context providing graph structure data.
     */
    public HierarchyTree(HierarchyContext context) {
        this(context, new HierarchyTreeModel(context));
    }

    /**
     * Creates a new hierarchy tree with a custom tree model.
     *
     * @param context   The hierarchy context providing graph structure data.
     * @param treeModel The custom tree model to use.
     */
    public HierarchyTree(HierarchyContext context, TreeModel treeModel) {
        // Swing calls getModel during construction, so the model has to be passed up here.
        super(treeModel);

        // Enable optimizations for large hierarchies
        setLargeModel(true);

        // Configure custom selection model for hierarchy
        setSelectionModel(new HierarchySelectionModel(context));

        // Configure custom cell renderer
        setCellRenderer(new HierarchyCellRenderer());

        // Enable editing for HierarchyGraph instances
        // Cell editor is only created when editing is enabled
        if (context.rootGraph() instanceof HierarchyGraph) {
            // Only a HierarchyGraph root gets an editor. Other roots stay read-only.
            this.setEditable(true);
            setCellEditor(new DefaultTreeCellEditor(this, new DefaultTreeCellRenderer()));
        }

        // Enable large model optimizations again
        setLargeModel(true);
    }

    /**
     * Clean up resources used by this tree.
     * Disposes of models and detaches listeners.
     */
    public void dispose() {
        // Dispose tree model
        if (getModel() instanceof HierarchyTreeModel) {
            // The tree is moved to an empty model before disposal, so it stops calling into the
            // disposed model.
            final HierarchyTreeModel model = (HierarchyTreeModel) getModel();
            // Replace with an empty model before disposing
            setModel(new DefaultTreeModel(null));
            model.dispose();
        }

        // Dispose selection model
        if (getSelectionModel() instanceof HierarchySelectionModel) {
            final HierarchySelectionModel selectionModel = (HierarchySelectionModel) getSelectionModel();
            // The same order is used for the selection model: replace it first, then dispose the
            // old one.
            setSelectionModel(new DefaultTreeSelectionModel());
            selectionModel.dispose();
        }
    }
}
