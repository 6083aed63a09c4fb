package app.graph;

import app.motion.Scaler;

/**
 * Scales the side of a shape with a motion: its scale is the fraction last given. Whether the shape is a belt
 * is kept; the files say nothing more of what it changes.
 */
final class SideScaler implements Scaler {
    final boolean belt;
    double scale = 1.0;

    SideScaler(boolean shapeIsBelt) {
        belt = shapeIsBelt;
    }

    public void update(double fraction) {
        scale = fraction;
    }
}
