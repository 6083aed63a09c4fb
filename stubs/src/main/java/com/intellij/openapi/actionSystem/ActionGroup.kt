// Stand-in for the IDE platform's action groups, written from this project's calls: a group holds the
// actions shown below it; a separator and the empty action are actions that do nothing.
package com.intellij.openapi.actionSystem

abstract class ActionGroup : AnAction() {
  abstract fun getChildren(e: AnActionEvent?): Array<AnAction>

  override fun actionPerformed(e: AnActionEvent) {}
}

open class DefaultActionGroup(vararg actions: AnAction) : ActionGroup() {
  private val children = actions.toMutableList()

  override fun getChildren(e: AnActionEvent?): Array<AnAction> = children.toTypedArray()

  fun removeAll() = children.clear()

  fun addAll(vararg actions: AnAction) {
    children += actions
  }
}

class Separator : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}

class EmptyAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}
