package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.n.W.A.f
import com.intellij.platform.split.connection.n.l
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.clientconnection.ClientConnection
import com.jetbrains.rdserver.clientconnection.ConnectionState
import java.util.concurrent.CompletableFuture

/** Makes the host's connections; it knows the host's server name once the host is prepared on its port. */
class ConnectionFactory {
  /** Told when a guest's connection has ended. */
  fun terminate(connection: ClientConnection) {
    logger.info("Connection of session ${connection.sessionId} to ${connection.hostName} ended")
  }

  /** A guest on a trusted wire is allowed at once; any other is allowed only when the host's user agrees. */
  fun askForConfirmationIfNeeded(hostName: String, settings: ConnectionSettings, wire: l, stateFuture: CompletableFuture<ConnectionState>) {
    if (wire.W().W().C()) {
      stateFuture.complete(ConnectionState.ALLOWED)
      return
    }
    val answer = Messages.showOkCancelDialog(null, "$hostName asks to join session ${settings.sessionId}", hostName, "Allow", "Decline", null)
    stateFuture.complete(if (answer == 0) ConnectionState.ALLOWED else ConnectionState.USER_DECLINED)
  }

  /** Serves an established connection while [lifetime] lives and closes its transport when it ends. */
  fun serveConnection(lifetime: Lifetime, connection: f, scheduler: IScheduler, useSecure: Boolean) {
    logger.info("Serving connection ${connection.name}" + if (useSecure) " over a secure transport" else "")
    lifetime.onTermination { connection.W().w() }
  }

  companion object {
    private val logger = Logger.getInstance(ConnectionFactory::class.java)

    /** `host:port` of the prepared host; null while no host is prepared. */
    @Volatile
    internal var hostServerName: String? = null

    fun getServerName(): String? = hostServerName
  }
}
