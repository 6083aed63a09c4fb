package app.model;

import java.util.List;

/** The ids of a set of edges, walked like the node ids of a {@link NodeIterator}. */
public class EdgeSet extends NodeIterator {
    public EdgeSet(List ids) {
        super(ids);
    }
}
