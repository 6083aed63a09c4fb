package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.diagnostic.IdePerformanceListener
import com.intellij.idea.Main
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rdserver.undo.BackendUndoManager
import com.jetbrains.rdserver.unattendedHost.UnattendedHostRemoteControlHandler
import com.jetbrains.rdserver.unattendedHost.UnattendedHostUiDiagnosticsService
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

class PluginRegistrationsTest {
  @Test
  fun `an opened project has plugin xml's project services, a client's session only the per-client services of its kind, and the application's listeners hear its bus`() {
    val app = Main.createApplication()
    val project = ProjectManager.getInstance().loadAndOpenProject(createTempDirectory("registrations").toString())
    val (guest, controller) = listOf(ClientKind.GUEST, ClientKind.CONTROLLER).map { ClientAppSession(ClientId(it.name), it) }

    assertIs<BackendUndoManager>(UndoManager.getInstance(project))
    assertFailsWith<IllegalStateException> { guest.getService(UnattendedHostRemoteControlHandler::class.java) }
    controller.getService(UnattendedHostRemoteControlHandler::class.java)

    app.messageBus.syncPublisher(IdePerformanceListener.TOPIC).uiFreezeStarted(project.basePath.let(java.nio.file.Path::of))
    assertTrue(UnattendedHostUiDiagnosticsService.backendUnresponsive.value)
  }
}
