package app.graph;

import java.util.List;

/** Walks the elements of a list. */
public interface ElementCursor {
    boolean ok();

    Object current();

    void next();

    /** The cursor over a list. */
    class ListCursor implements ElementCursor {
        private final List list;
        private int i;

        public ListCursor(List list) {
            this.list = list;
        }

        public boolean ok() {
            return i < list.size();
        }

        public Object current() {
            return list.get(i);
        }

        public void next() {
            i++;
        }
    }
}
