package com.jetbrains.rdserver.unattendedHost

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.OpenFileDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.jetbrains.codeWithMe.model.remoteControlModel
import com.jetbrains.rdserver.core.protocol
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class UnattendedHostServicesTest {
  private fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
  }

  @Test
  fun `the controller's request to exit ends the host through its session's remote-control handler`() {
    val application = Application()
    ApplicationManager.setApplication(application)
    val session = ClientAppSession(ClientId("controller"), ClientKind.CONTROLLER)
    session.getService(UnattendedHostRemoteControlHandler::class.java)

    session.protocol.remoteControlModel.exit.fire(10)

    waitFor { application.exitCode != null }
    assertEquals(0, application.exitCode)
  }

  @Test
  fun `the host's files are reopened once the controller opens a file`(@TempDir dir: Path) {
    ApplicationManager.setApplication(Application())
    val project = Project(dir.toString())
    val (hostFile, controllerFile) = listOf("host.txt", "opened.txt").map { name ->
      dir.resolve(name).toFile().writeText("")
      LocalFileSystem.getInstance().findFileByPath(dir.resolve(name).toString())!!
    }
    val editors = FileEditorManager.getInstance(project)
    project.getService(FilesReopeningService::class.java).reopenFutureHostFileEditorsOnControllerFileOpened(listOf(hostFile, controllerFile))
    assertFalse(editors.isFileOpen(hostFile))

    editors.openTextEditor(OpenFileDescriptor(project, controllerFile, -1, -1), true)
    waitFor { editors.isFileOpen(hostFile) }
    assertTrue(editors.isFileOpen(hostFile))
  }
}
