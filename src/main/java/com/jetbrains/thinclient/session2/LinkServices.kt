package com.jetbrains.thinclient.session2

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state of the thin client's connection, as the link shows it. */
class ConnectionStatus {
  private val state = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)

  val current: StateFlow<ConnectionStateKind> get() = state

  fun publish(kind: ConnectionStateKind) {
    state.value = kind
  }
}

/** What the link's services share. */
object LinkServices {
  val connectionStatus: ConnectionStatus = ConnectionStatus()
}
