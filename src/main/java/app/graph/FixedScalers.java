package app.graph;

import app.motion.Scaler;

/** Scalers that do not follow a motion. */
final class FixedScalers {
    /** Keeps the scale at 1 whatever the fraction. */
    static final Scaler IDENTITY = new Scaler() {
        public void update(double fraction) {
        }
    };

    private FixedScalers() {
    }
}
