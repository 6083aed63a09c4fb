package app.util;

/** A selection state per object: set it and read it back. */
public abstract class SelectionBase {
    public abstract void setSelected(Object o, boolean selected);

    public abstract boolean getBool(Object o);
}
