package com.jetbrains.rdserver.connection

import com.intellij.openapi.client.ClientAppSession
import com.intellij.platform.split.connection.n.l
import java.util.concurrent.CopyOnWriteArrayList

/** A remote client's connections to the host (a per-client service): the wires its replicas came over. */
class ClientConnectionService {
  val connections = Connections()

  class Connections {
    val replicas: MutableList<l> = CopyOnWriteArrayList()
  }

  companion object {
    fun getInstance(session: ClientAppSession): ClientConnectionService = session.getService(ClientConnectionService::class.java)
  }
}
