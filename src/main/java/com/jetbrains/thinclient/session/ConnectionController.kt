package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.n.W.A.C
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.link.remDevLinkFlowType
import com.jetbrains.thinclient.session.errors.ConnectionException
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * Keeps a session connected to its host: [connect] makes one attempt over a new transport and attaches the
 * connection to the session's wire; [reconnect] tries until it is connected again, showing a progress window
 * while it tries.
 */
class ConnectionController(private val handle: ConnectionHandle) {
  val lifetimes = SequentialLifetimes(handle.lifetime)

  fun session(): ConnectionHandle = handle

  fun log(logger: Logger, message: String, e: Throwable? = null) {
    if (e == null) logger.info(message) else logger.warn(message, e)
  }

  suspend fun connect(lifetime: Lifetime, info: ConnectionInfo) {
    val transport = ConnectionLauncher.connect(lifetime, info, null)
      ?: throw ConnectionException("The connection to ${info.uri} ended while it was made")
    val attempt = C(lifetime)
    attempt.W(transport.W())
    handle.wireStates.W(attempt.W(lifetime))
  }

  fun reportReconnection(duration: Duration) {
    val pings = handle.pingTracker()
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      handle.connectionParameters.n(), true, handle.connectionParameters.n(), pings.pingDirect.value, pings.pingUiThread.value,
      duration.inWholeMilliseconds, handle.connectionParameters.transportType, remDevLinkFlowType)
  }

  suspend fun reconnect(connectionInfo: StateFlow<ConnectionInfo>) {
    ReconnectLoop(this) { info, _ -> ProgressWindowLambda(true, ConnectionProgressWindow("Reconnecting to ${info.uri}")).invoke() }
      .watchConnectionInfo(connectionInfo)
  }

  companion object {
    val logger: Logger = Logger.getInstance(ConnectionController::class.java)
  }
}
