package app.graph;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/** A segment of a drawn path: its points, as numbers or appended to a path. */
abstract class PathSegment {
    public abstract int getPointCount();

    public abstract int toDoubles(double[] coords);

    public abstract void appendTo(GeneralPath path);

    public abstract int toFloats(float[] coords);

    abstract int toFloatsTransformed(float[] coords, AffineTransform at);

    abstract int toDoublesTransformed(double[] coords, AffineTransform at);
}
