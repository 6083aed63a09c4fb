package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.TcpForwardingType

/** What a client asks of its end of a forwarded port: the port number it prefers. */
data class ClientPortAttributes(val preferredPortNumber: Int)

/** A host port forwarded to one client, which listens on its preferred port. */
class PerClientTcpForwardingConfigurationImpl(val attributes: ClientPortAttributes) : PortConfiguration.TcpForwarding {
  override val type: TcpForwardingType get() = TcpForwardingType.PER_CLIENT_DIRECT
}
