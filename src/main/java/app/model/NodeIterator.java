package app.model;

import java.util.List;

/** Walks the ids of nodes: read the current id, then advance to the next. */
public class NodeIterator {
    private final int[] ids;
    private int i;

    public NodeIterator(List ids) {
        this.ids = new int[ids.size()];
        for (int k = 0; k < this.ids.length; k++) this.ids[k] = ((Integer) ids.get(k)).intValue();
    }

    public boolean hasNext() {
        return i < ids.length;
    }

    public int currentId() {
        return ids[i];
    }

    public void advance() {
        i++;
    }
}
