package app.graph.diagram;

/** An edge of a diagram's model; its elements show it. */
public class EdgeModel {
    private final String name;

    public EdgeModel(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
