/*
 * Stateless suspend callback that saves whichever port it receives as a direct port through the
 * manager singleton.
 */
package com.jetbrains.rdserver.portForwarding.persist

internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure : suspend (ForwardedPortInfo) -> Unit {

  override suspend fun invoke(info: ForwardedPortInfo) {
      PortForwardingPersistentManager.getInstance().saveDirectPort(info)
  }
}
