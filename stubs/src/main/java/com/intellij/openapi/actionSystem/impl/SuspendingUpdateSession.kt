// Stand-in for the IDE platform's action update session, written from this project's calls: it updates each
// action's presentation and expands each group once, and keeps what it computed under the cache types
// "presentation" and "children", which a visitor reads back.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation

interface SuspendingUpdateSession {
  suspend fun presentation(action: AnAction): Presentation
}

interface SuspendingUpdateSessionInternal : SuspendingUpdateSession {
  suspend fun childrenEx(group: ActionGroup): List<AnAction>

  fun visitCaches(visitor: (action: AnAction, type: String, value: Any) -> Unit)
}

class ActionUpdateSession : SuspendingUpdateSessionInternal {
  private val caches = LinkedHashMap<Pair<AnAction, String>, Any>()

  override suspend fun presentation(action: AnAction): Presentation = synchronized(caches) {
    caches.getOrPut(action to "presentation") {
      val event = AnActionEvent(action.templatePresentation.clone())
      action.update(event)
      event.presentation
    } as Presentation
  }

  override suspend fun childrenEx(group: ActionGroup): List<AnAction> = synchronized(caches) {
    @Suppress("UNCHECKED_CAST")
    caches.getOrPut(group to "children") { group.getChildren(null).toList() } as List<AnAction>
  }

  override fun visitCaches(visitor: (action: AnAction, type: String, value: Any) -> Unit) {
    synchronized(caches) { caches.entries.toList() }.forEach { (key, value) -> visitor(key.first, key.second, value) }
  }
}
