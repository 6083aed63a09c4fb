package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap

/**
 * The project's tool window manager on the host: besides the host's own tool windows it keeps, per client, the
 * tool windows that client shows, and answers for the current client ([ClientId.current]).
 */
class BackendServerToolWindowManager(private val project: Project) : ToolWindowManager() {
  private class ClientToolWindow(val toolWindow: BackendToolWindow, val model: BeToolWindow, val lifetime: LifetimeDefinition)

  private val clientToolWindows = ConcurrentHashMap<ClientId, MutableMap<String, ClientToolWindow>>()

  /** Makes the tool window [id] that [session]'s client shows as [model]; [factory] fills it. */
  internal fun registerToolWindow(session: ClientProjectSession, id: String, model: BeToolWindow, factory: ToolWindowFactory?,
                                  lifetime: Lifetime): BackendToolWindow {
    val toolWindowLifetime = lifetime.createNested()
    val toolWindow = BackendToolWindow(id, session, model, factory, toolWindowLifetime)
    clientToolWindows.getOrPut(session.clientId) { ConcurrentHashMap() }[id] = ClientToolWindow(toolWindow, model, toolWindowLifetime)
    toolWindowLifetime.onTermination { ClientId.withClientId(session.clientId) { unregisterToolWindow(id) } }
    toolWindow.init()
    return toolWindow
  }

  private fun current(id: String): ClientToolWindow? = clientToolWindows[ClientId.current]?.get(id)

  fun isActiveToolWindow(id: String): Boolean = current(id)?.model?.state?.valueOrNull == BeToolWindowState.Active

  fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    val entry = current(id) ?: return
    entry.toolWindow.createContentIfNeeded()
    entry.model.state.set(BeToolWindowState.Active)
    if (runnable != null) ApplicationManager.getApplication().invokeLater(runnable)
  }

  fun showToolWindow(id: String) {
    val entry = current(id) ?: return
    entry.toolWindow.createContentIfNeeded()
    if (entry.model.state.valueOrNull == null || entry.model.state.valueOrNull == BeToolWindowState.Hidden) {
      entry.model.state.set(BeToolWindowState.Visible)
    }
  }

  fun hideToolWindow(id: String, hideSide: Boolean) {
    current(id)?.model?.state?.set(BeToolWindowState.Hidden)
  }

  fun unregisterToolWindow(id: String) {
    val entry = clientToolWindows[ClientId.current]?.remove(id) ?: return
    entry.lifetime.terminate()
    Disposer.dispose(entry.toolWindow.disposable)
  }

  /** The host's own tool window of that id. */
  fun getHostToolWindow(id: String): ToolWindow? = getToolWindow(id)
}
