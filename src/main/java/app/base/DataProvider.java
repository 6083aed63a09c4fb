package app.base;

/**
 * Answers a value for a key (a node, a cursor, an edge...). The one data provider of the library: the layered
 * layout's providers (graph.layout) answer through it too.
 */
public interface DataProvider {
    Object get(Object key);

    boolean getBool(Object key);

    double getDouble(Object key);

    int getInt(Object key);
}
