/*
 * Publishes which document one client is focused on by visiting every remote session's project
 * sessions and updating the active-clients map in each one's protocol model.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.forEachSession
import com.intellij.openapi.editor.Document
import com.intellij.util.application
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rdserver.core.getProtocolModel
import com.jetbrains.rdserver.document.BackendDocumentHost

/**
 * The client id is also the update's identity, so a merging update queue can fold repeated focus
 * changes from one client into a single run.
 */
class BackendCWMUserFocusHostServerNotifyClosure internal constructor(
  private val clientId: ClientId,
  private val document: Document
  ) : Update(clientId) {
    override fun run() {
      application.forEachSession(ClientKind.REMOTE) {
        for (session in it.projectSessions) {
          val activeClients = session.getProtocolModel().cwmActiveClientsModel.activeClients
          val synchronizer = BackendDocumentHost.getInstance(it).tryGetSynchronizer(document)
          // Where the document has no synchronizer in that session, the client's entry is dropped
          // so no stale document id stays behind.
          if (synchronizer == null) activeClients.remove(clientId.value)
          else activeClients[clientId.value] = synchronizer.documentId
        }
      }
    }
  }
