package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.RdProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

// Finds the node [nodeId] in the client's project view tree: it goes down only through the node's ancestors, as the
// pane's model links them by parent id.
class ThinClientTreeVisitor(private val model: RdProjectViewPaneModel, private val nodeId: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action {
    val id = (path.lastPathComponent as? ThinClientProjectViewNode)?.id ?: return TreeVisitor.Action.SKIP_CHILDREN
    if (id == nodeId) return TreeVisitor.Action.INTERRUPT
    val ancestors = generateSequence(model.nodes[nodeId]?.parentId) { model.nodes[it]?.parentId }
    return if (id in ancestors) TreeVisitor.Action.CONTINUE else TreeVisitor.Action.SKIP_CHILDREN
  }
}
