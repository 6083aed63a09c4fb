package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.ide.model.uiautomation.BeToolWindowTitle
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.toolWindow.BackendServerToolWindowManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ToolWindowTest {
  @Test
  fun `a client's tool window is filled once by its factory when first shown, and answers for that client only`() {
    Main.createApplication()
    val project = ProjectManager.getInstance().loadAndOpenProject(kotlin.io.path.createTempDirectory("tool-windows").toString())
    val manager = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), ClientKind.GUEST))
    val created = mutableListOf<ToolWindow>()
    val factory = object : ToolWindowFactory {
      override fun shouldBeAvailable(project: Project) = false
      override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) { created += toolWindow }
    }
    val model = BeToolWindow(BeToolWindowPosition.Bottom, BeToolWindowTitle("Terminal"))
    val lifetime = Lifetime.Eternal.createNested()

    val toolWindow = manager.registerToolWindow(session, "Terminal", model, factory, lifetime)
    assertFalse(toolWindow.isAvailable)
    assertNull(toolWindow.contentManagerIfCreated)
    assertFalse(toolWindow.isVisible)

    toolWindow.show(null)
    toolWindow.contentManager
    assertEquals(listOf<ToolWindow>(toolWindow), created)
    assertEquals(BeToolWindowState.Visible, model.state.valueOrNull)
    assertEquals("Terminal", toolWindow.stripeTitle)

    toolWindow.activate(null, true, false)
    assertTrue(toolWindow.isActive)
    assertFalse(manager.isActiveToolWindow("Terminal"), "the host's own client has no such tool window")

    lifetime.terminate()
    assertTrue(Disposer.isDisposed(toolWindow.disposable))
    assertFalse(ClientId.withClientId(session.clientId) { manager.isActiveToolWindow("Terminal") })
  }
}
