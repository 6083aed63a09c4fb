package app.graph.diagram;

import app.geom.Rect2;
import app.graph.Element;
import app.graph.HitArea;
import app.graph.Port;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An area that shows a model of nodes and edges through its elements; each element is connected to one node
 * or edge model. An element's text is placed at the centre of the diagram.
 */
public class Diagram extends HitArea {
    private final Models models = new Models();
    private final List elements = new ArrayList();

    public Diagram(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    /** The node and edge models the diagram shows. */
    public Models getModels() {
        return models;
    }

    public int getElementCount() {
        return elements.size();
    }

    public Element getElement(int index) {
        return (Element) elements.get(index);
    }

    /** A new element of this diagram, not added yet and connected to no model. */
    public Element newElement() {
        return new Cell(this);
    }

    public void add(Element e) {
        elements.add(e);
    }

    /** Connects the element to a node model; whether it is shown and its position along the model are kept. */
    public void connect(Element e, NodeModel model, boolean shown, double position) {
        ((Cell) e).connect(new NodeElement(model), shown, position);
    }

    public void connect(Element e, EdgeModel model, boolean shown, double position) {
        ((Cell) e).connect(new EdgeElement(model), shown, position);
    }

    /** The node models and the edge models of a diagram. */
    public static class Models {
        private final List nodes = new ArrayList();
        private final List edges = new ArrayList();

        public Collection getNodes() {
            return nodes;
        }

        public Collection getEdges() {
            return edges;
        }
    }

    /** An element of a diagram: its bounds are the diagram's, its one port the diagram's centre. */
    public static class Cell implements Element {
        private final Diagram diagram;
        private Object model;
        private boolean shown;
        private double position;
        private String text;

        Cell(Diagram diagram) {
            this.diagram = diagram;
        }

        void connect(Object model, boolean shown, double position) {
            this.model = model;
            this.shown = shown;
            this.position = position;
        }

        public Object getModel() {
            return model;
        }

        public Port getPort(int index) {
            return new Port(diagram, 0, 0);
        }

        public int getDefaultPortIndex() {
            return 0;
        }

        public Rect2 getBounds() {
            return diagram.getBounds2();
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
