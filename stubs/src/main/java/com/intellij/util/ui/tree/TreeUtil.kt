// Stand-in for the IDE platform's tree utilities, written from this project's calls: find a path with a visitor,
// make it visible and select it.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.TreeVisitor
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.JTree
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

object TreeUtil {
  @JvmStatic
  fun installActions(tree: JTree) {}

  @JvmStatic
  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath?> {
    val path = visit(tree.model, visitor)
    if (path != null) tree.makeVisible(path)
    return Promises.resolvedPromise(path)
  }

  @JvmStatic
  fun selectPath(tree: JTree, path: TreePath) {
    tree.makeVisible(path)
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }

  /** Walks [model] depth first as [visitor] says: the path it interrupts at, or null. */
  internal fun visit(model: TreeModel, visitor: TreeVisitor): TreePath? {
    val root = model.root ?: return null
    var found: TreePath? = null
    fun walk(path: TreePath): TreeVisitor.Action {
      val action = visitor.visit(path)
      if (action == TreeVisitor.Action.INTERRUPT) found = path
      if (action == TreeVisitor.Action.CONTINUE) {
        val node = path.lastPathComponent
        for (i in 0 until model.getChildCount(node)) {
          val childAction = walk(path.pathByAddingChild(model.getChild(node, i)))
          if (childAction == TreeVisitor.Action.INTERRUPT) return childAction
          if (childAction == TreeVisitor.Action.SKIP_SIBLINGS) break
        }
      }
      return action
    }
    walk(TreePath(root))
    return found
  }
}
