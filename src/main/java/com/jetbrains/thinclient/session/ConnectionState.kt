package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.reactive.Signal

/** The thin client's connection state: its signal fires when the connection with the host is lost. */
class ConnectionState {
  val signal = Signal<Unit>()

  companion object {
    val instance: ConnectionState = ConnectionState()
  }
}
