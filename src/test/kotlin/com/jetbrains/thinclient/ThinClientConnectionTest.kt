package com.jetbrains.thinclient

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.thinclient.link.LinkConnectionLoop
import com.jetbrains.thinclient.link.LinkConnectionLoopHandleConnectionFailureClosure3
import com.jetbrains.thinclient.session.ConnectionInfo
import com.jetbrains.thinclient.session.ConnectionLauncher
import com.jetbrains.thinclient.session.FlowCollectorWrapper
import com.jetbrains.thinclient.session.TerminationStatus
import com.jetbrains.thinclient.session.errors.ConnectionException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ThinClientConnectionTest {
  private fun hostUri(port: Int) = URI("tcp://${InetAddress.getLoopbackAddress().hostAddress}:$port")

  @Test
  fun `a connection attempt opens the transport to the host until its lifetime ends, and fails when nothing listens`(): Unit = runBlocking {
    val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
      val lifetime = LifetimeDefinition()
      val transport = ConnectionLauncher.connect(lifetime, ConnectionInfo(hostUri(server.localPort)), null)!!.W()
      assertTrue(transport.isConnected)
      lifetime.terminate()
      assertFalse(transport.isOpen)
      server.localPort
    }
    assertFailsWith<java.io.IOException> { ConnectionLauncher.connect(Lifetime.Eternal, ConnectionInfo(hostUri(port)), null) }
  }

  @Test
  fun `the session's status flow passes on only a terminated status`() = runBlocking {
    val seen = ArrayList<TerminationStatus>()
    flowOf(TerminationStatus.NOT_TERMINATED, TerminationStatus.TERMINATED)
      .collect(FlowCollectorWrapper(FlowCollector { seen.add(it) }))
    assertEquals(listOf(TerminationStatus.TERMINATED), seen)
  }

  @Test
  fun `a remote development failure of the link loop is shown and ends the loop`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val loop = LinkConnectionLoop(Lifetime.Eternal)
    LinkConnectionLoopHandleConnectionFailureClosure3(ConnectionException("host gone"), loop).invoke(this)
    assertFalse(loop.lifetime.isAlive)
  }
}
