package app.graph;

import javax.swing.JComponent;

/** Repaints a canvas whenever its overview is refreshed. */
public class OverviewHost {
    final JComponent canvas;

    public OverviewHost(JComponent canvas, Overview overview) {
        this.canvas = canvas;
        overview.addListener(new StateChangeListener(this));
    }
}
