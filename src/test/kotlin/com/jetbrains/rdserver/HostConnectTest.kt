package com.jetbrains.rdserver

import com.jetbrains.rdserver.connection.LoggerHolder
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class HostConnectTest {
  private suspend fun connect(holder: LoggerHolder): Any? = suspendCoroutineUninterceptedOrReturn { holder.connect(null, it) }

  @Test
  fun `the host connects to a client listening on loopback, and fails once its attempts are used up`() = runBlocking<Unit> {
    val loopback = InetAddress.getLoopbackAddress()
    ServerSocketChannel.open().bind(InetSocketAddress(loopback, 0)).use { server ->
      val channel = connect(LoggerHolder(server.localAddress as InetSocketAddress, 3)) as SocketChannel
      channel.use { assertTrue(it.isConnected) }
    }
    val closed = ServerSocketChannel.open().bind(InetSocketAddress(loopback, 0)).use { it.localAddress as InetSocketAddress }
    assertFailsWith<IOException> { connect(LoggerHolder(closed, 2)) }
  }
}
