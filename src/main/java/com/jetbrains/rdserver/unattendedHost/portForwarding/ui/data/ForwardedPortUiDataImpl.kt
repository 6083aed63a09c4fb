package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty

/**
 * A row of the port-forwarding tab for a forwarded port: the target port is the remote value (where the traffic
 * goes: a host port, or the client's port of a reverse forwarding), the counterpart is the local value (the other
 * end's port, or the URL an exposed port has).
 */
internal class ForwardedPortUiDataImpl(lifetime: Lifetime, forwardedPort: ForwardedPort) : ForwardedPortUiData(lifetime, forwardedPort) {
  private val isReversed = forwardedPort.configuration.isPerClientReversedForwardedPort()
  private val isExposed = forwardedPort.configuration.isExposedPort()

  override val name: String
    get() = forwardedPortProperty.value?.let { it.presentation.name ?: it.targetPortNumber.toString() }.orEmpty()
  override val targetPortPrefix: String = if (isReversed) "CLIENT" else "HOST"
  override val targetPortValueProperty: IProperty<String> get() = remotePortValueProperty
  override val counterpartPortPrefix: String = if (isReversed) "HOST" else if (isExposed) "URL" else "CLIENT"
  override val counterpartPortValueProperty: IProperty<String> get() = localPortValueProperty
  override val isReadOnly: Boolean get() = isReadOnlyProperty.value

  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox

  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl

  override fun getPortToForwardOrNull(): Int? = getValidPortNumberOrNull(targetPortValueProperty.value)

  override fun getPreferedServerSocketPortNumberOrNull(): Int? = getValidPortNumberOrNull(counterpartPortValueProperty.value)

  override fun onReset(forwardedPort: ForwardedPort) {
    forwardedPort.counterpartPortNumber?.let { counterpartPortValueProperty.set(it.toString()) }
  }
}
