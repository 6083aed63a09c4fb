/*
 * Terminates remote client connections from an internal-only action by reaching into every
 * connection replica of every remote session. Visibility is checked on a background thread, and
 * the work itself sits in a companion function that can be called without an action event.
 */
package com.jetbrains.rdserver.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.sessions
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.n.W.A.f
import com.intellij.util.application
import com.jetbrains.rdserver.connection.ClientConnectionService
import com.jetbrains.rdserver.core.isConnected
import org.jetbrains.annotations.ApiStatus

/**
 * Action for terminating wire transport.
 *
 * Visible only in internal mode while a remote client is connected.
 */
internal class DropConnectionInternalAction : AnAction() {

  override fun getActionUpdateThread() = ActionUpdateThread.BGT

  override fun update(e: AnActionEvent) {
    // Any remote session counts, so the action stays hidden when there are no remote sessions or
    // none reports connected.
    e.presentation.isVisible = application.isInternal &&
      application.sessions(ClientKind.REMOTE).any { it.isConnected.value }
  }

  override fun actionPerformed(e: AnActionEvent) {
    terminateWireTransport()
  }

  companion object {

    val logger: Logger = Logger.getInstance(Companion::class.java)

    @ApiStatus.Internal
    fun terminateWireTransport() {
      logger.info("")

      // Each remote session's replicas are visited in turn; when the call chain returns null, the
      // safe calls skip that replica.
      application.sessions(ClientKind.REMOTE).forEach { session ->
        ClientConnectionService.getInstance(session).connections.replicas.forEach {
          (it.W().W().W() as f?)?.W()?.w()
        }
      }
    }

  }
}
