package app.graph.diagram;

/** A node of a diagram's model; its elements show it. */
public class NodeModel {
    private final String name;

    public NodeModel(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
