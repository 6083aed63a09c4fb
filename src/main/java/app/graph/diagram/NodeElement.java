package app.graph.diagram;

import app.graph.Element;

/** What an element connected to a node model stands for: that node model. */
public class NodeElement {
    final NodeModel node;

    NodeElement(NodeModel node) {
        this.node = node;
    }

    /** The node model of an element connected to one. */
    public static NodeModel nodeOf(Element e) {
        return ((NodeElement) e.getModel()).node;
    }
}
