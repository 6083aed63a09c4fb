package com.intellij.platform.split.connection.W

import java.nio.channels.SocketChannel

/** The transport that one connection attempt opened to the host. */
class P(private val channel: SocketChannel) {
  fun W(): SocketChannel = channel
}
