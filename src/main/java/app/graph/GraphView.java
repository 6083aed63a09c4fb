package app.graph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A component that shows a graph (in graph coordinates) and edits the text of its items in place: the editor
 * opens at a point, and when it is committed its listener is told of the new text (property {@link #TEXT}).
 */
public class GraphView extends JComponent {
    /** The property name of an edited text. */
    public static final String TEXT = "text";

    private final HierarchyGraph graph;
    private JTextComponent editor;

    public GraphView(HierarchyGraph graph) {
        this.graph = graph;
    }

    public HierarchyGraph getGraph() {
        return graph;
    }

    /** The open text editor, or null. */
    public JTextComponent getEditor() {
        return editor;
    }

    /**
     * Opens a text editor for the item at (x, y): one line, committed by Enter, or several lines, committed when
     * the editor loses the focus. On commit the editor closes and the listener gets the new text.
     */
    public void place(final Item item, double x, double y, final PropertyChangeListener listener,
                      boolean singleLine, boolean selectAll) {
        if (editor != null) remove(editor);
        final JTextComponent field = singleLine ? new JTextField(12) : new JTextArea(3, 12);
        field.setBounds((int) x, (int) y, field.getPreferredSize().width, field.getPreferredSize().height);
        if (selectAll) field.selectAll();
        if (field instanceof JTextField) {
            ((JTextField) field).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    commit(field, item, listener);
                }
            });
        } else {
            field.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    commit(field, item, listener);
                }
            });
        }
        editor = field;
        add(field);
        field.requestFocusInWindow();
    }

    private void commit(JTextComponent field, Item item, PropertyChangeListener listener) {
        if (editor != field) return;
        editor = null;
        remove(field);
        repaint();
        listener.propertyChange(new PropertyChangeEvent(item, TEXT, null, field.getText()));
    }
}
