package com.jetbrains.rdserver.portForwarding.persist

// Removes each dropped reverse-forwarded port through the persistent manager.
internal class PerProjectReversePortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure : suspend (ReverseForwardedPortInfo) -> Unit {
    override suspend fun invoke(info: ReverseForwardedPortInfo) {
        PortForwardingPersistentManager.getInstance().removeReversePort(info)
    }
}
