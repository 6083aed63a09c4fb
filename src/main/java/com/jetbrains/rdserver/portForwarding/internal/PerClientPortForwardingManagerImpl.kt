package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.util.reactive.IViewableList

/**
 * The port-forwarding manager of one client's session: forwarding is enabled while the session lasts, and
 * each port it adds or removes is published to the [PerClientPortListener]s.
 */
internal class PerClientPortForwardingManagerImpl(private val session: ClientAppSession) : PortForwardingManagerImpl(), PerClientPortForwardingManager {
  init {
    portForwardingEnabled.set(true)
    forwardedPorts.advise(serviceLifetime) { event ->
      val listener = application.messageBus.syncPublisher(PerClientPortListener.TOPIC)
      when (event.kind) {
        IViewableList.Kind.Add -> listener.portAdded(session, event.value)
        IViewableList.Kind.Remove -> listener.portRemoved(session, event.value)
      }
    }
  }
}
