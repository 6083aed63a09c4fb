package com.intellij.cwm.guest.monitoring

import com.intellij.cwm.connection.ConnectionApi
import com.jetbrains.codeWithMe.protocol.TransportConfiguration

/** Tells the session's monitoring server, through its [api], when a guest connects and disconnects. */
class MonitoringNotifier(private val api: ConnectionApi) {
  fun notifyConnected(transportType: MonitoringTransportType, clientAnonymizedInstallId: String,
                      connectedClientMoniker: String?, connectedUserSubject: String?) {
    api.connect(TransportConfiguration(transportType.name), clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject)
  }

  fun notifyDisconnected(transportType: MonitoringTransportType, clientConnectionDurationInMillis: Long, disconnectReason: String,
                         clientAnonymizedInstallId: String, disconnectedClientMoniker: String?, disconnectedUserSubject: String?) {
    api.disconnect(TransportConfiguration(transportType.name), clientConnectionDurationInMillis, disconnectReason,
                   clientAnonymizedInstallId, disconnectedClientMoniker, disconnectedUserSubject)
  }
}
