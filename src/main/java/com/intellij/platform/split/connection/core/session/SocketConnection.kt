package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.core.ConnectionState
import com.intellij.platform.split.connection.core.ObservableProperty
import java.nio.channels.ByteChannel

/** A connection over a byte channel, with the state it is in. */
interface SocketConnection : Connection {
  val name: String
  val connected: ObservableProperty<ConnectionState>
  val byteChannel: ByteChannel

  fun describeTransition(previous: ConnectionState?, next: ConnectionState): String = "$name: $previous -> $next"
}
