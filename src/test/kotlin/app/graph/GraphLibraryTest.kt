package app.graph

import app.core.Edge
import app.geom.Point2
import app.graph.diagram.Diagram
import app.graph.diagram.NodeElement
import app.graph.diagram.NodeModel
import java.awt.Dimension
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.dnd.DnDConstants
import java.awt.dnd.DropTargetAdapter
import java.awt.dnd.DropTargetContext
import java.awt.dnd.DropTargetDragEvent
import java.awt.dnd.DropTargetDropEvent
import java.awt.event.ActionEvent
import java.awt.event.KeyEvent
import java.awt.geom.GeneralPath
import java.awt.geom.Point2D
import java.beans.PropertyChangeListener
import javax.swing.JTextArea
import javax.swing.JTextField
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class GraphLibraryTest {
    private val graph = HierarchyGraph()
    private val a = graph.createNode("a", 0.0, 0.0, 20.0, 20.0)
    private val b = graph.createNode("b", 100.0, 0.0, 20.0, 20.0)

    @Test
    fun `an edge is hit on its segments, numbered past the points inside the start node, but not near its ends`() {
        val hc = HitContext(Point2D.Double(10.0, 10.0), Point2D.Double(110.0, 10.0), graph.hitAreaOf(a), graph.hitAreaOf(b))
        val route = EdgeRouteContext().apply { add(Point2(15.0, 10.0)); add(Point2(60.0, 40.0)) }
        val tester = EdgeHitTester()
        assertEquals(2, tester.hitSegment(hc, route, GeneralPath(), 35.0, 25.0))
        assertEquals(3, tester.hitSegment(hc, route, GeneralPath(), 85.0, 25.0))
        assertEquals(0, tester.hitSegment(hc, route, GeneralPath(), 50.0, -30.0))
        assertTrue(tester.isHit(hc, route, GeneralPath(), 35.0, 25.0))
        assertFalse(tester.isHit(hc, route, GeneralPath(), 12.0, 11.0))
        assertFalse(tester.isHit(HitContext(hc.location, hc.endPoint, null, null), route, GeneralPath(), 35.0, 25.0))
    }

    @Test
    fun `edges are routed by the calculator registered under their context, a self loop through a point above its node`() {
        val registry = RoutingRegistry()
        val components = registry.createDefaultMap().apply { put(HitTester::class.java, EdgeHitTester()) }
        registry.register("edges", components)
        val calculator = registry.lookup("edges", PathCalculator::class.java) as PathCalculator
        assertTrue(registry.lookup("edges", HitTester::class.java) is EdgeHitTester)
        assertNull(registry.lookup("other", PathCalculator::class.java))

        val view = NodeView(0.0, 0.0, 20.0, 20.0)
        val loop = EdgeRouter(view, Port(view.area(), 0.0, 0.0)).apply { bind(Edge(graph, a, null, a, null, 0, 0)) }
        val start = Point2D.Double(10.0, 10.0)
        assertEquals(PathBuilder.LOOP, calculator.computeRoute(loop, loop.route, GeneralPath(), start, start))
        val bend = loop.route.first as Point2
        assertEquals(10.0 to -20.0, bend.x to bend.y)
        val straight = EdgeRouter(view, Port(view.area(), 0.0, 0.0)).apply { bind(Edge(graph, a, null, b, null, 0, 0)) }
        assertEquals(PathBuilder.POLYLINE, calculator.computeRoute(straight, straight.route, GeneralPath(), start, start))
        assertTrue(straight.route.isEmpty())
        val unrouted = RoutedConnector(graph, a, null, b, null, 0, 0, null).createSibling(HierarchyGraph(), a, b)
        assertNull((unrouted as RoutedConnector).router)

        assertFailsWith<IllegalArgumentException> { registry.register("edges", HashMap<Any, Any>()) }
        assertSame(calculator, registry.lookup("edges", PathCalculator::class.java))
        assertFailsWith<IllegalArgumentException> { registry.attach(RoutingNode(), "unknown") }
        assertEquals(setOf("edges"), registry.contextNames)
    }

    @Test
    fun `overview keys zoom and pan half a view, only while keyboard navigation is allowed`() {
        val overview = Overview(graph, Dimension(200, 100))
        val panel = OverviewPanel(overview)
        fun press(code: Int) = panel.keyListeners.forEach {
            it.keyPressed(KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED))
        }
        press(KeyEvent.VK_ADD)
        assertEquals(1.25, overview.zoom)
        press(KeyEvent.VK_RIGHT)
        press(KeyEvent.VK_DOWN)
        assertEquals(Point2D.Double(80.0, 40.0), overview.center)
        press(KeyEvent.VK_SUBTRACT)
        assertEquals(1.0, overview.zoom)
        panel.putClientProperty("Overview.AllowKeyboardNavigation", false)
        press(KeyEvent.VK_LEFT)
        assertEquals(Point2D.Double(80.0, 40.0), overview.center)
    }

    @Test
    fun `a drag goes to the listener of its data's flavor, node and text flavors first, and is refused without one`() {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // no drop target can be made without a display: the event's context and target are allocated bare
        val context = unsafe.allocateInstance(DropTargetContext::class.java) as DropTargetContext
        unsafe.putObject(context, unsafe.objectFieldOffset(DropTargetContext::class.java.getDeclaredField("dropTarget")),
            unsafe.allocateInstance(java.awt.dnd.DropTarget::class.java))
        class Drag(vararg val flavors: DataFlavor) : DropTargetDragEvent(context, Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            var rejected = false
            override fun getCurrentDataFlavors() = arrayOf(*flavors)
            override fun rejectDrag() { rejected = true }
        }
        val entered = mutableListOf<String>()
        fun listener(name: String) = object : DropTargetAdapter() {
            override fun dragEnter(e: DropTargetDragEvent) { entered += name }
            override fun drop(e: DropTargetDropEvent) { entered += "$name dropped" }
        }
        val area = DropArea()
        area.setListener(DataFlavor.stringFlavor, listener("text"))
        area.setListener(DataFlavor.javaFileListFlavor, listener("files"))
        val target = area.dropTargetListener
        target.dragEnter(Drag(DataFlavor.javaFileListFlavor))
        target.drop(object : DropTargetDropEvent(context, Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {})
        target.dragEnter(Drag(DataFlavor.javaFileListFlavor, DataFlavor.stringFlavor))
        target.dragExit(null)
        assertEquals(listOf("files", "files dropped", "text"), entered)
        area.setListener(DataFlavor.stringFlavor, null)
        val refused = Drag(DataFlavor.stringFlavor)
        target.dragEnter(refused)
        assertTrue(refused.rejected)
    }

    @Test
    fun `a diagram shows a node after its edges to the nodes before it, and a group's children before its next sibling`() {
        val group = graph.createNode("g", 0.0, 60.0, 60.0, 40.0)
        val c = (group.childGraph() as HierarchyGraph).createNode("c", 10.0, 70.0, 20.0, 20.0)
        val d = graph.createNode("d", 200.0, 0.0, 20.0, 20.0)
        val ab = Edge(graph, a, null, b, null, 0, 0)
        val cb = Edge(graph, c, null, b, null, 0, 0)
        val diagram = GraphDiagram(graph, graph, listOf(ab, cb))
        assertFalse(diagram.advance())
        assertEquals(listOf<Any>(a, ab, b, group), diagram.getShown())
        var rounds = 1
        while (!diagram.advance()) assertTrue(++rounds < 5)
        assertEquals(listOf<Any>(a, ab, b, group, cb, c, d), diagram.getShown())
        assertEquals(listOf(listOf(c), listOf(d), listOf(a, b, group)), diagram.getGroups())
    }

    @Test
    fun `edit label targets a selected item first, else the first diagram on the nodes, and edits its text in the view`() {
        val diagram = Diagram(100.0, 0.0, 20.0, 20.0)
        val model = NodeModel("m")
        diagram.models.nodes.add(model)
        graph.setArea(b, diagram)
        val view = GraphView(graph).apply { setSize(200, 100) }
        val told = mutableListOf<Any?>()
        val action = ActionSupport.createEditLabelAction(view, PropertyChangeListener { told += (it.source as Diagram.Cell).text }, true)
        action.actionPerformed(ActionEvent(view, 0, null))
        val editor = view.editor as JTextField
        assertEquals(Point(110, 10), editor.location)
        editor.text = "new"
        editor.postActionEvent()
        val cell = diagram.getElement(0) as Diagram.Cell
        assertEquals(listOf<Any?>("new"), told)
        assertSame(model, NodeElement.nodeOf(cell))
        action.actionPerformed(ActionEvent(view, 0, null))
        assertEquals(1, diagram.elementCount)

        view.editor.let { (it as JTextField).postActionEvent() }
        val far = Diagram(500.0, 500.0, 10.0, 10.0).newElement()
        graph.setSelected(far, true)
        action.actionPerformed(ActionEvent(view, 0, null))
        assertNull(view.editor)
        graph.setSelected(far, false)
        graph.setSelected(Diagram(0.0, 0.0, 10.0, 10.0).newElement(), true)
        ActionSupport.createEditLabelAction(view, null, false).actionPerformed(ActionEvent(view, 0, null))
        assertTrue(view.editor is JTextArea)
    }

    @Test
    fun `a cubic segment reports as many points as it writes`() {
        val segment = CubicSegment()
        assertEquals(segment.toDoubles(DoubleArray(6)), segment.pointCount)
    }
}
