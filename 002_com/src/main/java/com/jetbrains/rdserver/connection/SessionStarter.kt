package com.jetbrains.rdserver.connection

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl

/** Starts the host's sessions for a connected client. */
object SessionStarter {
  /** Gives the client's session a project session of the default project, which ends with [lifetime]. */
  fun onDefaultProjectCreated(session: RemoteAppSessionImpl, lifetime: LifetimeDefinition, project: Project) {
    val projectSession = ClientProjectSession(project, session)
    lifetime.bracketIfAlive({ session.projectSessions.add(projectSession) }, { session.projectSessions.remove(projectSession) })
  }
}
