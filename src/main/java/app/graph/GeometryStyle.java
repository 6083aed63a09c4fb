package app.graph;

/** The geometry style of a {@link RealizerConfig}: it sets up a realizer's shape before bounds and labels. */
public interface GeometryStyle {
    void apply(NodeRealizer realizer);
}
