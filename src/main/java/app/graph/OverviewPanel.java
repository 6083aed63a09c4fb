package app.graph;

import javax.swing.JComponent;

/** The component that shows an {@link Overview}; keypad +/- zoom it and the arrow keys pan it. */
public class OverviewPanel extends JComponent {
    final Overview overview;

    public OverviewPanel(Overview overview) {
        this.overview = overview;
        putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        setFocusable(true);
        addKeyListener(new OverviewKeyHandler(this));
    }

    /** Moves the centre of the overview to the point; the move is not animated, so the duration is unused. */
    public void centerOn(double x, double y, double duration) {
        overview.setCenter(x, y);
        overview.refresh();
    }
}
