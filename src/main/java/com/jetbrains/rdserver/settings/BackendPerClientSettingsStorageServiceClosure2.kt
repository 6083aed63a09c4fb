/*
 * Waits in a coroutine for the client to mark this project ready, then completes the service's
 * endpointConnected and stops listening; the service lifetime bounds the wait.
 */
package com.jetbrains.rdserver.settings

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.util.reactive.adviseUntil
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope

internal class BackendPerClientSettingsStorageServiceClosure2(
  private val project: Project,
  private val service: BackendPerClientSettingsStorageService
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val projectId = project.rdProjectId
    service.appSession.protocol.settingsModel.projectIsReady
      .adviseUntil(service.serviceLifetime) {
        // Any value other than true, or a ready flag for another project id, keeps the
        // subscription waiting.
        if (it.newValueOpt != true) return@adviseUntil false
        if (projectId != it.key) return@adviseUntil false

        // Returning true ends the subscription once this project is ready
        service.endpointConnected.complete(Unit)
        true
      }
  }
}
