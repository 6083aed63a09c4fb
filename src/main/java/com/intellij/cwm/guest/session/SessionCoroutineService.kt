package com.intellij.cwm.guest.session

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/** The coroutines a project runs for its guests' sessions: they are cancelled once the last guest has gone. */
class SessionCoroutineService(private val project: Project, private val scope: CoroutineScope) {
  fun currentGuestCount(): Int = ClientSessionsManager.getProjectSessions(project, ClientKind.GUEST).size

  fun onDisconnected() {
    if (currentGuestCount() == 0) scope.coroutineContext.cancelChildren()
  }
}
