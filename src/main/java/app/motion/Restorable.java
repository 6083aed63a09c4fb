package app.motion;

/** A motion step that can put back the size its target had before the motion. */
public interface Restorable {
    void restoreSize();
}
