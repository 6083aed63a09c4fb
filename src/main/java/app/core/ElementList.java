package app.core;

import app.graph.ElementCursor;
import java.util.ArrayList;

/** A list of elements (route points and the like) with a cursor made by {@link #createBehavior()}. */
public class ElementList extends ArrayList {
    public ElementList() {
    }

    /** A list of the elements from the cursor's position on. */
    public ElementList(ElementCursor c) {
        for (; c.ok(); c.next()) add(c.current());
    }

    public Object getFirst() {
        return get(0);
    }

    /** A new cursor at the first element. */
    public ElementCursor cursor() {
        return createBehavior();
    }

    public ElementCursor createBehavior() {
        return new ElementCursor.ListCursor(this);
    }
}
