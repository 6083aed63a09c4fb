package app.event;

/** A change of state of a view; type 4: the view moved or zoomed. */
public class StateEvent {
    private final Object source;
    private final int type;

    public StateEvent(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    public Object getSource() {
        return source;
    }

    public int getType() {
        return type;
    }
}
