package app.graph.diagram;

import app.graph.Element;

/** What an element connected to an edge model stands for: that edge model. */
public class EdgeElement {
    final EdgeModel edge;

    EdgeElement(EdgeModel edge) {
        this.edge = edge;
    }

    /** The edge model of an element connected to one. */
    public static EdgeModel edgeOf(Element e) {
        return ((EdgeElement) e.getModel()).edge;
    }
}
