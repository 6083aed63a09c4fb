package com.intellij.platform.split.connection.n.W.A

import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.channels.SocketChannel

/** Makes the connection of one attempt, within [lifetime], over the transport the attempt opened ([W]). */
class C(private val lifetime: Lifetime) {
  @Volatile
  private var transport: SocketChannel? = null

  fun W(transport: SocketChannel) {
    this.transport = transport
  }

  /** The connection over the transport, named by the host's address; closed when [connectionLifetime] ends. */
  fun W(connectionLifetime: Lifetime): f {
    val connection = f(transport?.remoteAddress?.toString() ?: lifetime.toString())
    connectionLifetime.onTermination { connection.W().w() }
    return connection
  }
}
