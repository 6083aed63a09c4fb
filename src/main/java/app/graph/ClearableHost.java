package app.graph;

import java.awt.EventQueue;

/** Clears a pending piece of work later on the event thread, if it is still active then. */
public class ClearableHost {
    private Clearable pending;

    public void clearLater(Clearable c) {
        pending = c;
        EventQueue.invokeLater(new DeferredClearTask(this));
    }

    static Clearable getPending(ClearableHost h) {
        return h.pending;
    }

    static void setPending(ClearableHost h, Clearable c) {
        h.pending = c;
    }

    /** Work that can be cleared while it is active. */
    public interface Clearable {
        boolean isActive();

        void clear();
    }
}
