package app.base;

/** Told of each change of the graphs it listens to. */
public interface GraphEventListener {
    void onGraphEvent(GraphEvent ev);
}
