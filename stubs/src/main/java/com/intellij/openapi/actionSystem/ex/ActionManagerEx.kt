// Stand-in for the IDE platform's extended action manager, written from this project's calls: the IDE's action
// manager, which runs an action's work between the before- and after-action callbacks (none are registered here).
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

open class ActionManagerEx : ActionManager() {
  @Suppress("UNUSED_PARAMETER")
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, runnable: () -> Unit) {
    runnable()
  }

  companion object {
    @JvmStatic
    fun getInstanceEx(): ActionManagerEx = ActionManager.getInstance() as ActionManagerEx
  }
}
