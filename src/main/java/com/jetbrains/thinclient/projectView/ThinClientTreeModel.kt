package com.jetbrains.thinclient.projectView

import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

// The client's project view tree, answered from the pane's model: the root is the host's node without a parent, the
// children of a node are the nodes whose parent it is, in the order the host gave them ids.
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()
  private val nodes = ConcurrentHashMap<Int, ThinClientProjectViewNode>()

  private fun node(id: Int): ThinClientProjectViewNode? {
    val value = binding.model.nodes[id] ?: return null
    return nodes.compute(id) { _, old -> if (old?.value == value) old else ThinClientProjectViewNode(binding.project, id, value) }
  }

  private fun children(parent: Any?): List<ThinClientProjectViewNode> {
    val parentId = (parent as? ThinClientProjectViewNode)?.id ?: return emptyList()
    return binding.model.nodes.entries.filter { it.value.parentId == parentId }.map { it.key }.sorted().mapNotNull { node(it) }
  }

  override fun getRoot(): Any? = binding.model.nodes.entries.filter { it.value.parentId == null }.minOfOrNull { it.key }?.let { node(it) }

  override fun getChild(parent: Any?, index: Int): Any = children(parent)[index]

  override fun getChildCount(parent: Any?): Int = children(parent).size

  override fun isLeaf(node: Any?): Boolean = (node as? ThinClientProjectViewNode)?.value?.isLeaf ?: true

  override fun getIndexOfChild(parent: Any?, child: Any?): Int = children(parent).indexOf(child)

  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}

  override fun addTreeModelListener(l: TreeModelListener) {
    listeners += l
  }

  override fun removeTreeModelListener(l: TreeModelListener) {
    listeners -= l
  }

  /** Forgets the nodes and tells the tree that all of it changed. */
  fun invalidate() {
    nodes.clear()
    val event = TreeModelEvent(this, root?.let { TreePath(it) })
    listeners.forEach { it.treeStructureChanged(event) }
  }

  /** Tells the tree that the nodes at [paths] changed: their structure, or only how they look. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      if (structure) {
        listeners.forEach { it.treeStructureChanged(TreeModelEvent(this, path)) }
        continue
      }
      val parent = path.parentPath
      val event = if (parent == null) TreeModelEvent(this, path)
      else TreeModelEvent(this, parent, intArrayOf(getIndexOfChild(parent.lastPathComponent, path.lastPathComponent)), arrayOf(path.lastPathComponent))
      listeners.forEach { it.treeNodesChanged(event) }
    }
  }

  fun runOrInvokeLater(action: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) action() else SwingUtilities.invokeLater(action)
  }
}
