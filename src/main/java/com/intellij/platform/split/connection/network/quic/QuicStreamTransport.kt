package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.core.ConnectionState
import com.intellij.platform.split.connection.core.ObservableProperty
import java.util.concurrent.BlockingDeque

/**
 * A transport over one QUIC stream: bytes put in [toSendQueue] go out, bytes that arrive land in [receivedQueue], and an
 * element in [wakeupQueue] wakes the transport's loop.
 */
abstract class QuicStreamTransport {
  abstract val name: String
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  abstract val wakeupQueue: BlockingDeque<Boolean>
  abstract val connected: ObservableProperty<ConnectionState>
}
