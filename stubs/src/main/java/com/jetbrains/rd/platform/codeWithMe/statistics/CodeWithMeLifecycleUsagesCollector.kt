// Stand-in for the RPC platform's usage statistics of guest sessions, written from this project's calls: each
// event is written to the log.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType

object CodeWithMeLifecycleUsagesCollector {
  private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

  object CodeWithMeLifecycleLogger {
    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, guestCount: Int, permissions: PermissionStatisticsData,
                            transportType: TransportType, isRemoteDevHost: Boolean) {
      log.info("guest connected: session=$sessionId client=${clientId.value} guests=$guestCount permissions=$permissions " +
               "transport=${transportType.stringId} remoteDevHost=$isRemoteDevHost")
    }

    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guestCount: Int, minutes: Int) {
      log.info("guest disconnected: session=$sessionId client=${clientId.value} guests=$guestCount minutes=$minutes")
    }

    fun onConnectionFailed(connectionType: String, pingDirect: Int, pingUiThread: Int) {
      log.info("connection failed: type=$connectionType ping=$pingDirect ui=$pingUiThread")
    }

    fun onReconnectionSucceeded(connectionType: String, isReconnect: Boolean, protocol: String, pingDirect: Int, pingUiThread: Int,
                                durationMs: Long, transportType: TransportType, linkFlowType: String?) {
      log.info("reconnected: type=$connectionType reconnect=$isReconnect protocol=$protocol ping=$pingDirect ui=$pingUiThread " +
               "duration=$durationMs transport=${transportType.stringId} link=$linkFlowType")
    }

    fun onReconnectionFailed(connectionType: String, isReconnect: Boolean, protocol: String, pingDirect: Int, pingUiThread: Int) {
      log.info("reconnection failed: type=$connectionType reconnect=$isReconnect protocol=$protocol ping=$pingDirect ui=$pingUiThread")
    }
  }
}
