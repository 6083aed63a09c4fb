package app.graph;

/** A style of a {@link RealizerConfig}, kept under this interface. */
public interface LineStyle {
}
