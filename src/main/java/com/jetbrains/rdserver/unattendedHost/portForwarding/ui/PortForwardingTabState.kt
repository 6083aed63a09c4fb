package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData

/**
 * The rows of the port-forwarding tab, one list per kind of port: host ports forwarded to the client (direct),
 * client ports forwarded to the host (reverse), and ports exposed at a URL. While [isSaving], the tab writes its
 * own rows to the manager, and the port events this brings are not added again.
 */
class PortForwardingTabState {
  @Volatile
  var isSaving: Boolean = false

  val directForwardPorts = ViewableList<ForwardedPortUiData>()
  val reverseForwardPorts = ViewableList<ForwardedPortUiData>()
  val exposedPorts = ViewableList<ForwardedPortUiData>()

  fun addForwardedPort(uiData: ForwardedPortUiData) {
    val configuration = uiData.forwardedPortProperty.value?.configuration
    when {
      configuration?.isPerClientReversedForwardedPort() == true -> reverseForwardPorts.add(uiData)
      configuration?.isExposedPort() == true -> exposedPorts.add(uiData)
      else -> directForwardPorts.add(uiData)
    }
  }

  fun removeForwardedPort(uiData: ForwardedPortUiData) {
    reverseForwardPorts.remove(uiData) || exposedPorts.remove(uiData) || directForwardPorts.remove(uiData)
  }
}
