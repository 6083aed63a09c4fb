package com.jetbrains.rdserver.settings

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.util.idea.LifetimedService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/** A client's settings storage on the host: its endpoint is connected once the client reports a project of the session ready. */
class BackendPerClientSettingsStorageService(val appSession: ClientAppSession) : LifetimedService() {
  val endpointConnected = CompletableDeferred<Unit>()

  init {
    for (projectSession in appSession.projectSessions) {
      serviceLifetime.coroutineScope.launch { BackendPerClientSettingsStorageServiceClosure2(projectSession.project, this@BackendPerClientSettingsStorageService)(this) }
    }
  }
}
