package com.jetbrains.thinclient

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.thinclient.diagnostics.ClientCollectLogsUtilCollectLogsFromClientLogsBackendLogsJobClosure1x1x1
import com.jetbrains.thinclient.internal.ThinClientCompletionLatencyListenerService
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialogRegisterComponentClosure
import com.jetbrains.thinclient.quickDoc.ThinClientDocumentationTarget
import com.jetbrains.thinclient.quickDoc.ThinClientEditorDocumentationTargetProvider
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import java.io.File
import java.awt.event.KeyEvent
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

  @Test
  fun `quick doc shows the host's documentation at the offset and follows a link in the same host session`() = runBlocking {
    ApplicationManager.setApplication(Application())
    val project = Project("/tmp/quick-doc")
    val appSession = ClientAppSession(ClientId("frontend"), ClientKind.LOCAL)
    val session = ClientProjectSession(project, appSession).also { appSession.projectSessions.add(it) }
    ClientSessionsManager.appSessions.add(appSession)
    try {
      val hostSession = QuickDocSession(QuickDocElementInfo(1, "foo", "Main.kt", "<b>foo</b>"))
      hostSession.fetchInfoByLink.set { url: String -> QuickDocElementInfo(2, url, "Util.kt", "<b>$url</b>") }
      session.protocolModel.quickDocHostModel.startQuickDocSession.set { request: SessionRequest -> hostSession.takeIf { request.offset == 7 } }
      suspend fun html(result: DocumentationResult?) = (result as DocumentationResult.AsyncDocumentation).supplier()?.html

      val target = ThinClientDocumentationTarget(ThinClientEditorDocumentationTargetProvider(project), TextControlId("Main.kt"), 7)
      assertEquals("<b>foo</b>", html(target.computeDocumentation()))
      assertEquals("Main.kt", target.computePresentation().locationText)
      val linked = target.resolveLink("bar")!!.target
      assertEquals("<b>bar</b>", html(linked.computeDocumentation()))
      assertEquals("Util.kt", linked.computePresentation().locationText)
      assertNull(html(ThinClientDocumentationTarget(ThinClientEditorDocumentationTargetProvider(project), TextControlId("Main.kt"), 8).computeDocumentation()))
    }
    finally {
      ClientSessionsManager.appSessions.remove(appSession)
    }
  }

  @Test
  fun `the ssh dialog finds the preferred default key and shows it as the key field's placeholder`() = runBlocking {
    val home = System.getProperty("user.home")
    val tempHome = Files.createTempDirectory("home")
    val ssh = Files.createDirectories(tempHome.resolve(".ssh"))
    System.setProperty("user.home", tempHome.toString())
    try {
      val state = AuthDialogState()
      val field = Cell(TextFieldWithBrowseButton())
      SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(state, field).invoke(this)
      assertNull(state.connectionParams.autodetectedKeyPath)

      Files.writeString(ssh.resolve("id_rsa"), "rsa")
      Files.writeString(ssh.resolve("id_ed25519"), "ed25519")
      SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(state, field).invoke(this)
      assertEquals(ssh.resolve("id_ed25519").toString(), state.connectionParams.autodetectedKeyPath)
      assertEquals(ssh.resolve("id_ed25519").toString(), field.component.emptyText.text)
    }
    finally {
      System.setProperty("user.home", home)
    }
  }

  @Test
  fun `an input event sent to a host window reaches the host and the inspector's event list while it is open`() {
    val panel = LxPanel("editor")
    val toHost = mutableListOf<LxEvent>()
    panel.events.advise(LifetimeDefinition()) { toHost.add(it) }
    val synchronizer = LuxEventSynchronizer(panel)
    val inspectorOpen = LifetimeDefinition()
    val eventModel = javax.swing.DefaultListModel<LxEvent>()
    synchronizer.addListener(inspectorOpen, LuxInspectorDialogRegisterComponentClosure(eventModel))

    val typed = LxKeyEvent(KeyEvent.KEY_TYPED, 0, 'a', 0)
    synchronizer.send(typed)
    inspectorOpen.terminate()
    synchronizer.send(LxKeyEvent(KeyEvent.KEY_TYPED, 0, 'b', 0))
    assertEquals(2, toHost.size)
    assertEquals(listOf(typed), eventModel.elements().toList())
  }
}
