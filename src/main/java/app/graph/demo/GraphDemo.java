package app.graph.demo;

import app.base.Node;
import app.core.Edge;
import app.graph.EdgeHitTester;
import app.graph.ActionSupport;
import app.graph.EdgeRouter;
import app.graph.GraphDiagram;
import app.graph.GraphView;
import app.graph.HierarchyGraph;
import app.graph.HitContext;
import app.graph.HitTester;
import app.graph.NodeView;
import app.graph.Overview;
import app.graph.OverviewPanel;
import app.graph.PathCalculator;
import app.graph.Port;
import app.graph.RoutingRegistry;
import app.graph.diagram.Diagram;
import app.graph.diagram.NodeModel;
import app.graph.tree.HierarchyContext;
import app.graph.tree.HierarchyTree;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.Map;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

/** The graph library at work on a small graph: routing, hit test, hierarchy tree, step-by-step display, label edit, overview keys. */
public final class GraphDemo {
    public static void main(String[] args) {
        HierarchyGraph graph = new HierarchyGraph();
        Node a = graph.createNode("a", 0, 0, 20, 20);
        Node b = graph.createNode("b", 100, 0, 20, 20);
        Node group = graph.createNode("group", 0, 60, 60, 40);
        Node c = ((HierarchyGraph) group.childGraph()).createNode("c", 10, 70, 20, 20);

        RoutingRegistry registry = new RoutingRegistry();
        Map components = registry.createDefaultMap();
        components.put(HitTester.class, new EdgeHitTester());
        registry.register("edges", components);
        PathCalculator calculator = (PathCalculator) registry.lookup("edges", PathCalculator.class);
        NodeView view = new NodeView(0, 0, 20, 20);
        EdgeRouter router = new EdgeRouter(view, new Port(view.area(), 0, 0));
        router.bind(new Edge(graph, a, null, b, null, 0, 0));
        router.addPoint(60, 40);
        Point2D start = new Point2D.Double(10, 10), end = new Point2D.Double(110, 10);
        GeneralPath path = router.getPath(calculator, start, end);
        System.out.println("edge a-b routed through (60, 40), path bounds " + path.getBounds());

        HitTester tester = (HitTester) registry.lookup("edges", HitTester.class);
        HitContext hit = new HitContext(start, end, graph.hitAreaOf(a), graph.hitAreaOf(b));
        System.out.println("hit at (35, 25): " + tester.isHit(hit, router.getRoute(), path, 35, 25)
            + ", segment " + new EdgeHitTester().hitSegment(hit, router.getRoute(), path, 85, 25) + " at (85, 25)");

        HierarchyTree tree = new HierarchyTree(new HierarchyContext(graph));
        graph.setSelected(a, true);
        tree.addSelectionPath(new TreePath(new Object[]{graph, group, c}));
        System.out.println("tree selects a: " + tree.isPathSelected(new TreePath(new Object[]{graph, a}))
            + "; graph selects c: " + ((HierarchyGraph) group.childGraph()).isSelected(c));
        graph.removeNode(b);
        System.out.println("tree after removing b: " + tree.getModel().getChildCount(graph) + " nodes at the top");
        tree.dispose();

        GraphDiagram diagram = new GraphDiagram(graph, graph, List.of(new Edge(graph, c, null, a, null, 0, 0)));
        int rounds = 1;
        while (!diagram.advance()) rounds++;
        System.out.println("shown step by step in " + rounds + " rounds: " + diagram.getShown());

        GraphView graphView = new GraphView(graph);
        graphView.setSize(200, 120);
        Diagram area = new Diagram(0, 60, 60, 40);
        area.getModels().getNodes().add(new NodeModel("group"));
        graph.setArea(group, area);
        ActionSupport.createEditLabelAction(graphView, e -> System.out.println("label edited: " + e.getNewValue()), true)
            .actionPerformed(new ActionEvent(graphView, 0, null));
        JTextField editor = (JTextField) graphView.getEditor();
        System.out.println("label editor opened at " + editor.getLocation());
        editor.setText("Group");
        editor.postActionEvent();

        Overview overview = new Overview(graph, new Dimension(200, 100));
        OverviewPanel panel = new OverviewPanel(overview);
        for (int key : new int[]{KeyEvent.VK_ADD, KeyEvent.VK_RIGHT}) {
            panel.getKeyListeners()[0].keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
        }
        System.out.println("overview zoom " + overview.getZoom() + ", centre " + overview.getCenter());
    }
}
