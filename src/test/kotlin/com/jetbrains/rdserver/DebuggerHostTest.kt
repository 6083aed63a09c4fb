package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import com.jetbrains.rdserver.debugger.BackendDebuggerHostBindWithModelProcessStoppedClosure2x1x1
import com.jetbrains.rdserver.debugger.BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1
import com.jetbrains.rdserver.debugger.BackendDebuggerHostSyncDebugProcessToProtocol0SessionResumedClosure3x1
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicReference
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DebuggerHostTest {
  @Test
  fun `a paused debug process shows the client its session and where it stopped, cleared on resume and gone after it stops`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val project = Project("/tmp/debugger-host")
    val host = BackendDebuggerHost(ClientProjectSession(project, ClientAppSession(ClientId("guest-5"), ClientKind.GUEST)))
    val debugSession = object : XDebugSession {
      override val suspendContext = object : XSuspendContext() {
        override val activeExecutionStack = XExecutionStack("main")
      }
    }
    val process = object : XDebugProcess(debugSession) {}
    val sessionModel = AtomicReference<DebuggerSessionModel?>()

    BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1(sessionModel, host, process)(this)
    val model = sessionModel.get()!!
    assertEquals(listOf(model), host.debuggerModel.sessions.toList())
    assertEquals("main", model.suspendContext.value?.activeExecutionStackName)

    BackendDebuggerHostSyncDebugProcessToProtocol0SessionResumedClosure3x1(sessionModel)(this)
    assertNull(model.suspendContext.value)

    BackendDebuggerHostBindWithModelProcessStoppedClosure2x1x1(host, process)(this)
    val deadline = System.currentTimeMillis() + 5000
    while (host.debuggerModel.sessions.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    assertTrue(host.debuggerModel.sessions.isEmpty())
    assertTrue(host.processMap.isEmpty())
  }
}
