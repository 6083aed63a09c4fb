package app.graph;

/** A step of a motion, between a start and an end value. */
abstract class MotionStep {
    public abstract double getStart();

    public abstract double getEnd();
}
