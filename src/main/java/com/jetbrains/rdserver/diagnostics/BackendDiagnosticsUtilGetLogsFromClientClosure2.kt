package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import java.io.File

/** Receives the log archive that [userName]'s client sends under [fileRequest]. */
internal class BackendDiagnosticsUtilGetLogsFromClientClosure2(
  private val fileRequest: FileTransmissionRequest,
  private val userName: String,
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> File {
  override suspend fun invoke(scope: CoroutineScope): File =
    FileTransmissionService.getInstance(session).receiveFileAsync(fileRequest).await().also {
      logger.info("Received the logs of $userName")
    }

  private companion object {
    val logger = com.intellij.openapi.diagnostic.Logger.getInstance(BackendDiagnosticsUtilGetLogsFromClientClosure2::class.java)
  }
}
