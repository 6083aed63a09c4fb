package com.intellij.cwm.guest.session.provider

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.connection.ClientConnectionManager

/** Gives a project's guest services the host that holds the guests' connections. */
class ConnectionHostProvider {
  fun getHost(): ClientConnectionManager = service()

  companion object {
    fun getInstance(project: Project): ConnectionHostProvider = project.service()
  }
}
