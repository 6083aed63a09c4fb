package app.graph;

/**
 * The standard interpolators of a composite motion: the first and the second one. Each keeps the fraction it
 * was last given as its position along the path (the files say no more of them).
 */
final class StandardInterpolators implements PathInterpolator {
    static final PathInterpolator FIRST = new StandardInterpolators();
    static final PathInterpolator SECOND = new StandardInterpolators();

    double position;

    private StandardInterpolators() {
    }

    public void update(double fraction) {
        position = fraction;
    }
}
