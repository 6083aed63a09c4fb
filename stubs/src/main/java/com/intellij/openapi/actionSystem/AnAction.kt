// Stand-in for the IDE platform's actions, written from this project's calls: an action that updates
// its presentation and runs when performed, found by id through the action manager.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.ConcurrentHashMap

enum class ActionUpdateThread { BGT, EDT }

class Presentation {
  var isEnabledAndVisible: Boolean = true
}

class AnActionEvent(val presentation: Presentation = Presentation())

abstract class AnAction {
  open fun update(e: AnActionEvent) {}

  abstract fun actionPerformed(e: AnActionEvent)

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT
}

open class ActionManager {
  /** Action id to class name, as plugin.xml registers them. */
  val registeredActions: MutableMap<String, String> = ConcurrentHashMap()
  private val actions = ConcurrentHashMap<String, AnAction>()

  fun getAction(id: String): AnAction? {
    val className = registeredActions[id] ?: return null
    return actions.computeIfAbsent(id) {
      val constructor = Class.forName(className).getDeclaredConstructor()
      constructor.isAccessible = true
      constructor.newInstance() as AnAction
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = ApplicationManager.getApplication().getService(ActionManager::class.java)
  }
}
