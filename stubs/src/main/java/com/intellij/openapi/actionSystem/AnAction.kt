// Stand-in for the IDE platform's actions, written from this project's calls: an action that updates
// its presentation and runs when performed, found by id through the action manager.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.ConcurrentHashMap

enum class ActionUpdateThread { BGT, EDT }

class Presentation {
  var isEnabledAndVisible: Boolean = true
  var isVisible: Boolean = true
  var isEnabled: Boolean = true

  private val changes = java.beans.PropertyChangeSupport(this)

  /** The text shown for the action; a change is told to the property change listeners. */
  var text: String? = null
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange("text", old, value)
    }

  fun addPropertyChangeListener(listener: java.beans.PropertyChangeListener) = changes.addPropertyChangeListener(listener)

  fun removePropertyChangeListener(listener: java.beans.PropertyChangeListener) = changes.removePropertyChangeListener(listener)

  private val clientProperties = java.util.concurrent.ConcurrentHashMap<com.intellij.openapi.util.Key<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  fun <T> getClientProperty(key: com.intellij.openapi.util.Key<T>): T? = clientProperties[key] as T?

  fun <T> putClientProperty(key: com.intellij.openapi.util.Key<T>, value: T?) {
    if (value == null) clientProperties.remove(key) else clientProperties[key] = value
  }

  /** A copy to update for one place, leaving this one as it is. */
  fun clone(): Presentation = Presentation().also { copy ->
    copy.isEnabledAndVisible = isEnabledAndVisible
    copy.isVisible = isVisible
    copy.text = text
    copy.clientProperties.putAll(clientProperties)
  }
}

class AnActionEvent(val presentation: Presentation = Presentation(), val dataContext: DataContext = DataContext { null }) {
  fun <T : Any> getData(key: DataKey<T>): T? = key.getData(dataContext)
}

abstract class AnAction {
  val templatePresentation: Presentation = Presentation()

  open fun update(e: AnActionEvent) {}

  abstract fun actionPerformed(e: AnActionEvent)

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  /** The shortcuts that run this action in [component]. */
  var shortcutSet: ShortcutSet = ShortcutSet(emptyList())
    private set

  fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: javax.swing.JComponent?) {
    this.shortcutSet = shortcutSet
  }
}

open class ActionManager {
  /** Action id to class name, as plugin.xml registers them. */
  val registeredActions: MutableMap<String, String> = ConcurrentHashMap()
  private val actions = ConcurrentHashMap<String, AnAction>()

  /** The id of an action made from plugin.xml's registration. */
  fun getId(action: AnAction): String? = actions.entries.firstOrNull { it.value === action }?.key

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
