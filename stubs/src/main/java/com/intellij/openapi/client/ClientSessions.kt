// Stand-in for the IDE platform's client sessions, written from this project's calls: one session per
// connected client at application level, with one session per open project, each holding its services.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.ServiceContainer
import com.intellij.openapi.project.Project
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

enum class ClientKind { LOCAL, GUEST, CONTROLLER, REMOTE, ALL;

  fun matches(kind: ClientKind): Boolean = this == ALL || this == kind ||
    (this == REMOTE && (kind == GUEST || kind == CONTROLLER))
}

abstract class ClientSession(val clientId: ClientId, val type: ClientKind) : ServiceContainer() {
  /** The client's name as the users see it. */
  val name: String get() = clientId.value
  val isLocal: Boolean get() = type == ClientKind.LOCAL
  val isRemote: Boolean get() = !isLocal
  val isGuest: Boolean get() = type == ClientKind.GUEST
  val isController: Boolean get() = type == ClientKind.CONTROLLER
  /** The session of the user who owns the IDE: the local one. */
  val isOwner: Boolean get() = isLocal

  /** A per-client service that plugin.xml registers is made from its registered implementation; a session of a kind it doesn't name has none. */
  override fun createService(serviceClass: Class<*>): Any {
    val app = runCatching { com.intellij.openapi.application.ApplicationManager.getApplication() }.getOrNull()
    (if (this is ClientProjectSession) app?.registeredClientProjectServices else app?.registeredClientServices)?.get(serviceClass.name)?.let { (impl, kind) ->
      if (!kind.matches(type)) com.intellij.openapi.components.serviceNotFoundError(this, serviceClass)
      registeredServices.putIfAbsent(serviceClass.name, impl)
    }
    return super.createService(serviceClass)
  }

  /** Makes, in [scope], every service the session's registry holds. */
  fun preloadServices(scope: kotlinx.coroutines.CoroutineScope) {
    @Suppress("UNCHECKED_CAST")
    for (name in registeredServices.keys) scope.launch { getService(Class.forName(name, true, javaClass.classLoader) as Class<Any>) }
  }
}

open class ClientAppSession(clientId: ClientId, type: ClientKind) : ClientSession(clientId, type) {
  val projectSessions: MutableList<ClientProjectSession> = CopyOnWriteArrayList()

  /** A session is disposed once the IDE has closed it. */
  val isDisposed: Boolean get() = this !in ClientSessionsManager.appSessions
}

open class ClientProjectSession(val project: Project, val appSession: ClientAppSession) : ClientSession(appSession.clientId, appSession.type) {
  /** A per-client project service made with the project gets the session's. */
  override fun constructorArgument(type: Class<*>): Any? = project.takeIf { type.isInstance(it) }
}

object ClientSessionsManager {
  /** The sessions the stand-in IDE has opened. */
  val appSessions: MutableList<ClientAppSession> = CopyOnWriteArrayList()

  @JvmStatic
  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    appSessions.filter { kind.matches(it.type) }.flatMap { it.projectSessions }.filter { it.project === project }

  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? = appSessions.firstOrNull { it.clientId == clientId }

  @JvmStatic
  fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
    appSessions.filter { it.clientId == clientId }.flatMap { it.projectSessions }.firstOrNull { it.project === project }
}

@Suppress("UnusedReceiverParameter")
fun Application.forEachSession(kind: ClientKind, action: (ClientAppSession) -> Unit) {
  ClientSessionsManager.appSessions.filter { kind.matches(it.type) }.forEach(action)
}

@Suppress("UnusedReceiverParameter")
fun Application.sessions(kind: ClientKind): List<ClientAppSession> = ClientSessionsManager.appSessions.filter { kind.matches(it.type) }

suspend fun forEachSessionSuspending(application: Application, kind: ClientKind, action: suspend (ClientAppSession) -> Unit) {
  for (session in application.sessions(kind)) action(session)
}

object ClientSessionsUtil {
  /** The session of the current client in [project], if it has one there. */
  @JvmStatic
  fun getCurrentSession(project: Project): ClientProjectSession? = ClientSessionsManager.getProjectSession(project, ClientId.current)

  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) = application.forEachSession(kind, action)

  /** The session of the current client; under the local id, the local one, opened on first request. */
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = synchronized(ClientSessionsManager) {
    getCurrentSessionOrNull(application) ?: run {
      check(ClientId.isCurrentlyUnderLocalId) { "No session of client ${ClientId.current}" }
      ClientAppSession(ClientId.localId, ClientKind.LOCAL).also { ClientSessionsManager.appSessions.add(it) }
    }
  }

  /** The session of the current client (under the local id, the local one), or null when none is open. */
  @JvmStatic
  fun getCurrentSessionOrNull(@Suppress("UNUSED_PARAMETER") application: Application): ClientAppSession? =
    if (ClientId.isCurrentlyUnderLocalId) ClientSessionsManager.appSessions.firstOrNull { it.type == ClientKind.LOCAL }
    else ClientSessionsManager.getAppSession(ClientId.current)
}
