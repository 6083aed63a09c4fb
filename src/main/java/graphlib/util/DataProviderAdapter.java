package graphlib.util;

import app.base.DataProvider;

/**
 * Base of a data provider that answers only some kinds of value: a subclass overrides what it answers, and
 * asking it for any other kind is an error.
 */
public abstract class DataProviderAdapter implements DataProvider {
    public Object get(Object key) {
        throw new UnsupportedOperationException("get");
    }

    public boolean getBool(Object key) {
        throw new UnsupportedOperationException("getBool");
    }

    public double getDouble(Object key) {
        throw new UnsupportedOperationException("getDouble");
    }

    public int getInt(Object key) {
        throw new UnsupportedOperationException("getInt");
    }
}
