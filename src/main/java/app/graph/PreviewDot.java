package app.graph;

import java.awt.geom.Ellipse2D;

/** The dot a {@link ShrinkAnimation} draws; progress is the animation's eased fraction. */
class PreviewDot extends Ellipse2D.Double {
    private final ShrinkAnimation animation;
    double progress;

    PreviewDot(ShrinkAnimation animation) {
        this.animation = animation;
    }
}
