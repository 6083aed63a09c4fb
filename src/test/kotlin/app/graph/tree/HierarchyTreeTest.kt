package app.graph.tree

import app.graph.HierarchyGraph
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreePath
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class HierarchyTreeTest {
    private val root = HierarchyGraph()
    private val a = root.createNode("a", 0.0, 0.0, 10.0, 10.0)
    private val group = root.createNode("g", 20.0, 0.0, 10.0, 10.0)
    private val inner = group.childGraph() as HierarchyGraph
    private val c = inner.createNode("c", 20.0, 0.0, 5.0, 5.0)

    @Test
    fun `tree selection and graph selection follow each other both ways`() {
        root.setSelected(a, true)
        val tree = HierarchyTree(HierarchyContext(root))
        assertTrue(tree.isPathSelected(TreePath(arrayOf(root, a))))

        inner.setSelected(c, true)
        assertTrue(tree.isPathSelected(TreePath(arrayOf(root, group, c))))
        tree.removeSelectionPath(TreePath(arrayOf(root, a)))
        tree.addSelectionPath(TreePath(arrayOf(root, group)))
        assertFalse(root.isSelected(a))
        assertTrue(root.isSelected(group))

        root.removeNode(group)
        assertFalse(tree.isPathSelected(TreePath(arrayOf(root, group))))
        tree.dispose()
        root.setSelected(a, true)
        assertFalse(tree.isPathSelected(TreePath(arrayOf(root, a))))
    }

    @Test
    fun `the tree model reports graph changes, and a batch of them as one structure change`() {
        val model = HierarchyTreeModel(HierarchyContext(root))
        val seen = mutableListOf<String>()
        fun TreeModelEvent.text(kind: String) = "$kind ${treePath.lastPathComponent} ${childIndices?.toList()} ${children?.toList()}"
        model.addTreeModelListener(object : TreeModelListener {
            override fun treeNodesChanged(e: TreeModelEvent) { seen += e.text("changed") }
            override fun treeNodesInserted(e: TreeModelEvent) { seen += e.text("inserted") }
            override fun treeNodesRemoved(e: TreeModelEvent) { seen += e.text("removed") }
            override fun treeStructureChanged(e: TreeModelEvent) { seen += e.text("structure") }
        })
        val d = inner.createNode("d")
        root.removeNode(a)
        d.label = "e"
        root.beginBatch()
        root.createNode("x")
        inner.createNode("y")
        root.endBatch()
        assertEquals(listOf("inserted g [1] [d]", "removed $root [0] [a]", "changed g [1] [e]", "structure $root [] null"), seen)
        assertEquals(listOf(group, d), listOf(model.getChild(root, 0), model.getChild(group, 1)))
    }
}
