package app.motion;

/** Something that follows the progress (0..1) of a motion. */
public interface Updatable {
    void update(double fraction);
}
