package app.motion;

/** Scales a shape along with the progress of a motion. */
public interface Scaler extends Updatable {
}
