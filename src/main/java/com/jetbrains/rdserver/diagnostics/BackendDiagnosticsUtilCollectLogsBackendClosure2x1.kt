package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Writes the host's log folder and the clients' log archives into [archive]. */
internal class BackendDiagnosticsUtilCollectLogsBackendClosure2x1(
  @Suppress("unused") private val project: Project?,
  private val archive: File,
  private val userLogs: List<Triple<File?, String, String?>>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    Compressor.Zip(archive).use { zip ->
      val logs = File(PathManager.getLogPath())
      if (logs.isDirectory) zip.addDirectory("host", logs)
      archiveUserLogs(userLogs, UniqueNameGenerator().also { it.generateUniqueName("host") }, zip)
    }
  }
}
