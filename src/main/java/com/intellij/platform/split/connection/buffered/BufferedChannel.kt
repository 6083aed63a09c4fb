package com.intellij.platform.split.connection.buffered

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel

internal val logger: Logger = Logger.getInstance(BufferedChannel::class.java)

/**
 * Buffers what is to be written to [channel]: buffers sent to [sender] are written out in order by [flushLoop];
 * [receiver] takes what is read from it. The first failure is kept as [error].
 */
class BufferedChannel(val name: String, val channel: ByteChannel) {
  class Endpoint {
    val sendChannel: Channel<ByteBuffer> = Channel(Channel.UNLIMITED)
  }

  val sender: Endpoint = Endpoint()
  val receiver: Endpoint = Endpoint()

  /** What is left to write, or null once the sender is closed and drained. */
  val queue: ReceiveChannel<ByteBuffer>?
    get() = sender.sendChannel.takeUnless { it.isClosedForReceive }

  @Volatile
  var error: Throwable? = null
    private set

  fun recordError(e: Throwable) {
    if (error == null) error = e
  }

  /** Writes every buffer of [queue] to [channel] until the queue is closed. */
  suspend fun flushLoop(queue: ReceiveChannel<ByteBuffer>) {
    for (buffer in queue) {
      while (buffer.hasRemaining()) channel.write(buffer)
    }
  }
}
