package com.intellij.cwm

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.users.BackendCWMUserFocusHostServerNotifyClosure
import com.intellij.cwm.plugin.users.BackendUserActionsCreatePermissionsActionActionPerformedPopupClosure1x1
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.document.BackendDocumentHost
import com.jetbrains.rdserver.permissions.PermissionModel
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class HostSessionTest {
  private val project = Project("/tmp/host-session")
  private val appSession = ClientAppSession(ClientId("guest-1"), ClientKind.GUEST)
  private val session = ClientProjectSession(project, appSession).also { appSession.projectSessions.add(it) }

  @AfterTest
  fun closeSessions() {
    ClientSessionsManager.appSessions.remove(appSession)
    project.lifetimeDefinition.terminate()
  }

  @Test
  fun `choosing a predefined mode in the permissions popup gives the guest that mode, keeping excluded files`() {
    val current = PermissionModel(PermissionsMode.ReadOnly, listOf("secrets.txt"))
    val step = BackendUserActionsCreatePermissionsActionActionPerformedPopupClosure1x1(
      current, project, session, AnActionEvent(), "Permissions", PermissionsMode.entries)

    step.onChosen(PermissionsMode.EditFiles, true)

    assertEquals(PermissionModel(PermissionsMode.EditFiles, listOf("secrets.txt")),
                 CwmSharedPermissionManager.getInstance(project).getClientPermissionModel(session))
  }

  @Test
  fun `a client's focus on a document is published to every remote session, and dropped for an unsynced document`() {
    ApplicationManager.setApplication(Application())
    ClientSessionsManager.appSessions.add(appSession)
    val document = Document("text")
    val documentId = BackendDocumentHost.getInstance(appSession).getOrCreateSynchronizer(document).documentId
    val activeClients = session.getProtocolModel().cwmActiveClientsModel.activeClients

    BackendCWMUserFocusHostServerNotifyClosure(ClientId.localId, document).run()
    assertEquals(documentId, activeClients[ClientId.localId.value])

    BackendCWMUserFocusHostServerNotifyClosure(ClientId.localId, Document("other")).run()
    assertNull(activeClients[ClientId.localId.value])
  }
}
