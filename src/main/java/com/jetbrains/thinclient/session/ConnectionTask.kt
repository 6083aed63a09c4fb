package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.W.P
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

/**
 * One attempt to reach the host named by [connectionSettings]: opens the transport, which is closed when
 * [transportLifetime] ends, while the [progressWindow] (if any) shows. Null when the transport is no longer
 * wanted (its lifetime ended); a failure to reach the host is thrown.
 */
class ConnectionTask(
  private val connectionSettings: ConnectionInfo,
  private val transportLifetime: Lifetime,
  private val progressWindow: ConnectionProgressWindow?,
) {
  suspend fun connect(): P? = coroutineScope {
    val window = progressWindow?.let { launch { ProgressWindowLambda(true, it).invoke() } }
    try {
      val uri = connectionSettings.uri
      val channel = runInterruptible { SocketChannel.open(InetSocketAddress(uri.host, uri.port)) }
      if (!transportLifetime.onTerminationIfAlive { channel.close() }) {
        channel.close()
        return@coroutineScope null
      }
      logger.info("Connected to ${uri.host}:${uri.port}")
      P(channel)
    }
    finally {
      window?.cancel()
    }
  }

  private companion object {
    val logger: Logger = Logger.getInstance(ConnectionTask::class.java)
  }
}
