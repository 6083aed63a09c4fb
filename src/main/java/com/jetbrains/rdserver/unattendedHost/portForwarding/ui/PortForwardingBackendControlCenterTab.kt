package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.util.application
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

/**
 * The port-forwarding tab of the host's control center: its rows start from the ports the controller's manager
 * holds and follow the port events of every client while the service lives.
 */
class PortForwardingBackendControlCenterTab : LifetimedService() {
  val state = PortForwardingTabState()

  init {
    val updater = PortForwardingTabStateUpdater(serviceLifetime, state)
    serviceLifetime.onTermination(application.messageBus.subscribe(PerClientPortListener.TOPIC, updater))
    application.getControllerSessionOrNull()?.let { session ->
      PerClientPortForwardingManager.getInstance(session).ports.forEach { updater.portAdded(session, it) }
    }
  }

  /** The table's lines: the tab's rows, each with [columns]. */
  fun rows(lifetime: Lifetime, columns: Set<PortForwardingBackendControlCenterColumns>?): List<List<BeControl>> =
    (state.directForwardPorts + state.reverseForwardPorts + state.exposedPorts).map { it.asLineInTable(lifetime, columns) }
}
