package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.platform.split.connection.n.W.A.f
import com.intellij.platform.split.connection.n.l
import com.intellij.platform.split.connection.n.n.W.w
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.connection.ClientConnectionService
import com.jetbrains.rdserver.connection.SessionRunner
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class DropConnectionTest {
  private val lifetime = LifetimeDefinition()

  @AfterTest
  fun close() {
    lifetime.terminate()
    System.clearProperty("idea.is.internal")
    ClientSessionsManager.appSessions.clear()
  }

  @Test
  fun `dropping connections shows in internal mode while a remote client is connected, and closes the transports of its wires`() = runBlocking {
    Main.createApplication()
    val action = ActionManager.getInstance().getAction("DropConnectionInternalAction")!!
    val session = RemoteAppSessionImpl(ClientId("guest-drop"), ClientKind.GUEST, Protocol("guest-drop", lifetime))
    ClientSessionsManager.appSessions.add(session)
    val connection = f("guest-drop")
    ClientConnectionService.getInstance(session).connections.replicas += listOf(l(true, connection), l(false, null))
    fun visible() = AnActionEvent().also { action.update(it) }.presentation.isVisible

    assertFalse(visible())
    System.setProperty("idea.is.internal", "true")
    assertTrue(visible())

    action.actionPerformed(AnActionEvent())
    assertEquals(w, withTimeout(5_000) { SessionRunner(connection).invoke(this) })
    session.isConnected.set(false)
    assertFalse(visible())
  }
}
