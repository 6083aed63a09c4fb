/*
 * Suspending function object that ignores its coroutine scope and returns the file transmission
 * service for the captured session, used when getting logs from the client.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import kotlinx.coroutines.CoroutineScope

internal class BackendDiagnosticsUtilGetLogsFromClientFileTransmissionHostClosure2x1(
  private val session: ClientAppSession,
) : suspend (CoroutineScope) -> FileTransmissionService {
  override suspend fun invoke(scope: CoroutineScope): FileTransmissionService =
    FileTransmissionService.getInstance(session)
}
