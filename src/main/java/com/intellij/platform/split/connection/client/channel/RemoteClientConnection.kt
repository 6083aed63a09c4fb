package com.intellij.platform.split.connection.client.channel

import com.intellij.platform.split.connection.client.ClientConnection

/** A connection of a client in another process, with the peer at the other end. */
interface RemoteClientConnection : ClientConnection {
  fun getPeer(): Peer?

  /** The other end of the connection, and what it told about itself. */
  interface Peer {
    fun getDescriptor(): Any?
  }
}
