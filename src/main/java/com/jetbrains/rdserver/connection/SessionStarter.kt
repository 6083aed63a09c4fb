package com.jetbrains.rdserver.connection

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import kotlinx.coroutines.coroutineScope

/** Starts the host's sessions for a connected client. */
object SessionStarter {
  /** Gives the client's session a project session of the default project, which ends with [lifetime]. */
  fun onDefaultProjectCreated(session: RemoteAppSessionImpl, lifetime: LifetimeDefinition, project: Project) {
    val projectSession = ClientProjectSession(project, session)
    lifetime.bracketIfAlive({ session.projectSessions.add(projectSession) }, { session.projectSessions.remove(projectSession) })
  }

  /** Starts a client's [projectSession], which ends with [lifetime]: its listeners, its model's messages, its services, then the session. */
  suspend fun startProjectSession(session: RemoteAppSessionImpl, projectSession: RemoteProjectSessionImpl, listener: RemoteClientSessionListener, lifetime: LifetimeDefinition) = coroutineScope {
    val manager = session.getService(PerClientProtocolExtListenerManager::class.java)
    with(SessionStarter2(session, manager, projectSession, projectSession.getProtocolModel(), listener, lifetime)) { start() }
  }
}

/** Tells [listener] that [projectSession] is about to be initialized. */
internal suspend fun initProjectSession(listener: RemoteClientSessionListener, lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl) =
  coroutineScope { ProjectSessionInitAction(listener, lifetime, projectSession)(this) }

/** Waits until the client's [solution] is ready for its extensions. */
internal suspend fun awaitSolutionReady(solution: Solution): Boolean = coroutineScope { SolutionReadyAwaiter(solution)(this) }

/** The project session, its [solution] ready and its services made, joins its client's session until [lifetime] ends; [listener] is told. */
@Suppress("UNUSED_PARAMETER")
internal fun startSession(listener: RemoteClientSessionListener, lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl, solution: Solution) {
  val session = projectSession.appSession
  lifetime.bracketIfAlive({ session.projectSessions.add(projectSession) }, { session.projectSessions.remove(projectSession) })
  listener.projectSessionInitialized(lifetime, projectSession)
}
