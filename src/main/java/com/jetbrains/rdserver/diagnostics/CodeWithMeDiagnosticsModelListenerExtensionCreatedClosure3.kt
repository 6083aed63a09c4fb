/*
 * Wraps a client app session as a suspending handler of a lifetime and a project id that fetches
 * logs for that project.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.util.lifetime.Lifetime

@Suppress("unused")
internal class CodeWithMeDiagnosticsModelListenerExtensionCreatedClosure3(private val session: ClientAppSession) :
  suspend (Lifetime, RdProjectId) -> LogFileData? {
  /**
   * The lifetime is ignored; the project id and captured session go to getLogsFromBackend, whose
   * possibly null result is returned.
   */
  override suspend operator fun invoke(lifetime: Lifetime, projectId: RdProjectId) = getLogsFromBackend(projectId, session)
}
