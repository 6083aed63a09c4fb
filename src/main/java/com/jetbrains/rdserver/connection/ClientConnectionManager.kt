package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.client.ClientConnection
import com.intellij.platform.split.connection.core.session.connect.TransportInfo
import java.util.concurrent.ConcurrentHashMap

/** The host's connections to its clients, one slot per client, and the installation that came over each transport. */
class ClientConnectionManager {
  private val connections = Connections()
  private val installInfos = ConcurrentHashMap<TransportInfo, InstallInfo>()

  fun getConnections(): Connections = connections

  fun getInstallInfo(transportInfo: TransportInfo): InstallInfo =
    installInfos[transportInfo] ?: error("No client installation came over ${transportInfo.name}")

  class Connections {
    private val clients = ConcurrentHashMap<ClientId, ConnectedClient>()

    fun forClient(clientId: ClientId): ConnectedClient = clients[clientId] ?: error("Client ${clientId.value} is not connected")
  }

  class ConnectedClient(private val slot: ConnectionSlot) {
    fun getConnectionSlot(): ConnectionSlot = slot
  }

  /** Holds a client's current connection; a reconnecting client gets a new one in the same slot. */
  class ConnectionSlot(@Volatile private var connection: ClientConnection) {
    fun getConnection(): ClientConnection = connection
  }

  class InstallInfo(private val anonymizedInstallId: String) {
    fun getAnonymizedInstallId(): String = anonymizedInstallId
  }
}
