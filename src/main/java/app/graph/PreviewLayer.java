package app.graph;

import app.anim.Animation;

/** Shows a dot that grows or shrinks at a point of a canvas, one at a time. */
public class PreviewLayer {
    private Animation animation;

    /** The animation of a dot centred at (x, y); run it with start, animate and finish. */
    public Animation preview(DrawingCanvas canvas, double x, double y, boolean shrinking) {
        ShrinkAnimation a = new ShrinkAnimation(this, canvas, shrinking);
        a.centerX = x;
        a.centerY = y;
        setAnimation(this, a);
        return a;
    }

    /** The running animation, or null. */
    public Animation getAnimation() {
        return animation;
    }

    static void setAnimation(PreviewLayer layer, Animation a) {
        layer.animation = a;
    }
}
