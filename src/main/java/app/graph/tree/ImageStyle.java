package app.graph.tree;

/** The image style of a realizer configuration. */
public interface ImageStyle {
}
