package app.graph;

import java.util.ArrayDeque;
import java.util.Deque;
import javax.swing.Action;

/** Keeps edits to undo, latest first; its undo action is enabled while there is one. */
public class UndoManager {
    private final Deque edits = new ArrayDeque();
    private final UndoAction action = new UndoAction(this);

    public Action getUndoAction() {
        return action;
    }

    public void addEdit(Runnable undo) {
        edits.push(undo);
        refresh(this);
    }

    public void undo() {
        if (!edits.isEmpty()) ((Runnable) edits.pop()).run();
    }

    static void refresh(UndoManager m) {
        m.action.setEnabled(!m.edits.isEmpty());
    }
}
