package app.graph;

import app.base.Graph;
import app.base.NodeIterator;
import app.graph.traversal.NodeVisitor;
import java.util.ArrayList;

/** Walks a graph and its child graphs, depth first, children after their group node. */
public class GraphScanner {
    public void scan(Graph graph, NodeVisitor visitor) {
        for (NodeIterator it = graph.nodes(); it.hasNext(); it.skip()) {
            visitor.visitNode(it.currentNode());
            if (it.currentNode().isGroup()) scan(it.currentNode().childGraph(), visitor);
        }
    }

    /** All nodes of the graph and its child graphs, in walk order. */
    public ArrayList collect(Graph graph) {
        ArrayList list = new ArrayList();
        scan(graph, new NodeCollector(this, list));
        return list;
    }
}
