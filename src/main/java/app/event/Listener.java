package app.event;

/** Told of state changes of a view. */
public interface Listener {
    void onStateChanged(StateEvent event);
}
