/*
 * Keeps process-wide logging settings in static fields: a replaceable factory instance and a
 * category array that starts as null.
 */
package com.intellij.W.C;

public final class Log {
    public static LogFactory FACTORY = new SimpleFactory();
    private static String[] ourCategories;
    static {
        setCategories(null);
    }

    /**
     * Stores the given array reference as is; null is accepted.
     */
    public static void setCategories(String[] categories) {
        ourCategories = categories;
    }

    public static String[] getCategories() {
        return ourCategories;
    }
}
