package app.anim;

/** An animation: started, then driven by fractions 0..1 over its duration, then finished. */
public interface Animation {
    long getDuration();

    void animate(double fraction);

    void finish();

    void start();
}
