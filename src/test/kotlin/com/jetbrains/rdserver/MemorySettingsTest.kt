package com.jetbrains.rdserver

import com.intellij.diagnostic.VMOptions
import com.intellij.idea.AppMode
import com.jetbrains.rdserver.connection.CommandLineStarter
import com.jetbrains.rdserver.diagnostics.BackendEditMemorySettingsService
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class MemorySettingsTest {
  @AfterTest
  fun close() {
    System.clearProperty("jb.vmOptionsFile")
    AppMode.setFlags(com.intellij.idea.IdeStarter())
  }

  @Test
  fun `on a remote-dev host the heap size is saved in the options file the host was started with, keeping the rest`(@TempDir folder: Path) {
    val options = folder.resolve("host64.vmoptions")
    Files.write(options, listOf("-Xms128m", "-Xmx750m", "-Dsome=value"))
    System.setProperty("jb.vmOptionsFile", options.toString())
    AppMode.setFlags(CommandLineStarter())
    val service = BackendEditMemorySettingsService()

    service.save(VMOptions.MemoryKind.HEAP, 2048)

    assertEquals(options, service.getUserOptionsFile())
    assertEquals(listOf("-Xms128m", "-Xmx2048m", "-Dsome=value"), Files.readAllLines(options))
  }
}
