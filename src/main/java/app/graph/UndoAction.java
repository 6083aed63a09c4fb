/*
 * A Swing action labelled Undo that starts out disabled; each invocation asks its manager to undo
 * and then calls UndoManager.refresh with that manager.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

@SuppressWarnings("serial")
final class UndoAction
    extends AbstractAction
{
    UndoAction(final UndoManager owner)
    {
        super("Undo");
        this.owner = owner;
        setEnabled(false);
    }

    public void actionPerformed(final ActionEvent e)
    {
        owner.undo();
        UndoManager.refresh(owner);
    }

    private final UndoManager owner;

}
