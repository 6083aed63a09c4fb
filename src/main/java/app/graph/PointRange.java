package app.graph;

import app.geom.Vector2;

/**
 * A range defined by a maximum and minimum point.
 */
public class PointRange
    implements Range
{
    /**
     * New range from the origin to the largest double values.
     */
    public PointRange()
    {
        // The default range reaches Double.MAX_VALUE on both axes, so it is effectively unbounded
        // above.
        this(0.0, 0.0, Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public PointRange(final double minX, final double minY,
        final double maxX, final double maxY)
    {
        this(new Vector2(minX, minY), new Vector2(maxX, maxY));
    }

    public PointRange(final Vector2 min, final Vector2 max)
    {
        // The order of min and max is not checked, and neither is null. Both vectors are stored as
        // passed, not copied.
        this.min = min;
        this.max = max;
    }

    public void setMin(final Vector2 value)
    {
        min = value;
    }

    public Vector2 getMin()
    {
        return min;
    }

    public void setMax(final Vector2 value)
    {
        max = value;
    }

    public Vector2 getMax()
    {
        return max;
    }

    ///////////////////////
    // Variables
    ///////////////////////

    private Vector2 min, max;
}
