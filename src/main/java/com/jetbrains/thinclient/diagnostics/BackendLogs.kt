package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import java.nio.file.Path

/** Asks the host for its logs and receives the archive it sends; fails when there is no host or it sends none. */
@Suppress("UnusedReceiverParameter")
suspend fun Project.collectBackendLogs(lifetime: LifetimeDefinition): Path {
  val session = getFrontendAppSessionOrNull() ?: throw IllegalStateException("No session with the host")
  val request = session.protocol.diagnosticsModel.collectBackendLogs.startSuspending(lifetime, Unit)
                ?: throw IllegalStateException("The host sent no logs")
  return ThinClientFileTransmission.getInstance(session).receiveFileAsyncCancellable(request).toPath()
}
