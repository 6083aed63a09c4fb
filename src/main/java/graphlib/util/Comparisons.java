package graphlib.util;

/** Comparisons of primitive keys, for comparators. */
public final class Comparisons {
    private Comparisons() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
