package com.intellij.platform.split.connection.controlCenterTab.state

/** What the connection widget keeps between runs. */
class ConnectionConfigurationWidgetState {
  val delayPingDirect: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val delayPingUi: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val connectionIdleTimeout: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val pingsInterval: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val transportLifetimeTerminationDelay: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
}
