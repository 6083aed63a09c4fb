package app.graph;

import app.motion.Restorable;

/** Resizes node views and can put each back to the size it had before. */
public class NodeResizer {
    /** Resizes the view; the answer restores its former size. */
    public Restorable resize(NodeView view, double width, double height) {
        DeferredResize undo = new DeferredResize(this, view);
        view.setSize(width, height);
        return undo;
    }
}
