package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.protocol

/** The host's end of a client's diagnostics model. */
class BackendDiagnosticsHost(private val session: ClientAppSession) {
  /** Asks the client to send its logs; the request they come under, or null when the client has none. */
  suspend fun getLog(): FileTransmissionRequest? = session.protocol.diagnosticsModel.collectLogs.startSuspending(Unit)

  companion object {
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.getService(BackendDiagnosticsHost::class.java)
  }
}
