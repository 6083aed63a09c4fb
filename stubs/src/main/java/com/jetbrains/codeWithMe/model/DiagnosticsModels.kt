// Stand-in for the RPC framework's generated diagnostics models, written from this project's calls: plain holders.
package com.jetbrains.codeWithMe.model

import java.util.UUID

/** A log archive sent to the client: the name and id of its transfer. */
data class LogFileData(val name: String, val uuid: UUID)

class FingerprintsData(val fingerprints: List<String>)

/** A client's diagnostics: the host asks it for its logs, and it asks the host for the host's. */
class DiagnosticsModel {
  val collectBackendLogs = com.jetbrains.rd.framework.impl.RdCall<Unit, com.jetbrains.rd.ide.model.FileTransmissionRequest?>()
  val collectLogs = com.jetbrains.rd.framework.impl.RdCall<Unit, com.jetbrains.rd.ide.model.FileTransmissionRequest?>()
}

val com.jetbrains.rd.framework.IProtocol.diagnosticsModel: DiagnosticsModel
  get() = extensions.computeIfAbsent("diagnosticsModel") { DiagnosticsModel() } as DiagnosticsModel
