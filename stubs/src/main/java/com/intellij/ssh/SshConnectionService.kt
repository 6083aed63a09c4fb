// Stand-in for the IDE platform's ssh service, written from this project's calls: the factory of a connector to the
// user's running ssh agent (with a description of it). The platform's agent connectors are not here: it finds none.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

class SshConnectionService {
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    @JvmStatic
    fun getInstance(): SshConnectionService = com.intellij.openapi.components.service()
  }
}
