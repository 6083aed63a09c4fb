// Stand-in for the IDE platform's tree nodes, written from this project's calls: a node of a project's tree
// over a value, which navigates to it.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project
import com.intellij.pom.Navigatable

open class AbstractTreeNode<T>(val project: Project?, val value: T) : Navigatable {
  /** How many times the node was navigated to, with focus requested or not. */
  val navigations: MutableList<Boolean> = java.util.concurrent.CopyOnWriteArrayList()

  override fun canNavigate(): Boolean = true

  override fun navigate(requestFocus: Boolean) {
    navigations += requestFocus
  }
}
