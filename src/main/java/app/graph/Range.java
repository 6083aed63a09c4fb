package app.graph;

import app.geom.Vector2;

/** A range between a minimum and a maximum point. */
public interface Range {
    Vector2 getMin();

    Vector2 getMax();
}
