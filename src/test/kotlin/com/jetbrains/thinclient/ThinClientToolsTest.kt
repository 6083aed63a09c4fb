package com.jetbrains.thinclient

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.thinclient.diagnostics.ClientCollectLogsUtilCollectLogsFromClientLogsBackendLogsJobClosure1x1x1
import com.jetbrains.thinclient.internal.ThinClientCompletionLatencyListenerService
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.UUID
import kotlin.io.path.readText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ThinClientToolsTest {
  @Test
  fun `a lookup showing items stops the completion latency watch, an empty one does not`() {
    ApplicationManager.setApplication(Application())
    assertNull(ThinClientCompletionLatencyListenerService.getInstance())
    System.setProperty("idea.is.internal", "true")
    try {
      val service = ThinClientCompletionLatencyListenerService.getInstance()!!
      val empty = LookupImpl(emptyList())
      val shown = LookupImpl(listOf(LookupElement("item")))
      service.activeLookupChanged(empty)
      service.activeLookupChanged(shown)
      service.startWatch()
      empty.refreshUi()
      assertEquals(0, service.latenciesMs.size)
      shown.refreshUi()
      assertEquals(1, service.latenciesMs.size)
    }
    finally {
      System.clearProperty("idea.is.internal")
    }
  }

  @Test
  fun `the backend logs are the archive the host sends`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val session = ClientAppSession(ClientId("frontend"), ClientKind.LOCAL)
    ClientSessionsManager.appSessions.add(session)
    try {
      val archive = File.createTempFile("host-logs", ".zip").apply { writeText("host log"); deleteOnExit() }
      session.protocol.diagnosticsModel.collectBackendLogs.set { _: Unit ->
        FileTransmissionRequest("host-logs.zip", UUID.randomUUID()).also { FileTransmissionService.getInstance(session).sendFileAsync(archive, it) }
      }
      val logs = ClientCollectLogsUtilCollectLogsFromClientLogsBackendLogsJobClosure1x1x1(Project("/tmp/logs"), LifetimeDefinition()).invoke(this)
      assertEquals("host log", logs.readText())
    }
    finally {
      ClientSessionsManager.appSessions.remove(session)
    }
  }
}
