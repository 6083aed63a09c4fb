package com.jetbrains.rdserver.unattendedHost

import com.intellij.idea.Main
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rdserver.connection.ConnectionFactory
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Path
import kotlin.test.assertEquals

class UnattendedHostLaunchTest {
  @Test
  fun `the launcher runs the universal starter, which prepares the host on the port and hands the cleaned arguments on`(@TempDir folder: Path) {
    val port = ServerSocket(0).use { it.localPort }

    val app = runBlocking { Main.launch(listOf("unattendedHost", "--port=$port", folder.toString())) }

    // The default delegate opened the folder: the remote-dev argument in front of it was stripped.
    assertEquals(listOf(folder.toString()), app.getService(ProjectManager::class.java).openProjects.map { it.basePath })
    assertEquals("${InetAddress.getLoopbackAddress().hostName}:$port", ConnectionFactory.getServerName())
    Socket(InetAddress.getLoopbackAddress(), port).close()
  }
}
