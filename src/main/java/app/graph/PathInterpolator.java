package app.graph;

import app.motion.Updatable;

/** Moves along a path with the progress (0..1) of a motion. */
interface PathInterpolator extends Updatable {
}
