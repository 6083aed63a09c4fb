package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rdserver.connection.ConnectionFactory
import com.jetbrains.rdserver.ports.Port
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.net.ServerSocket

/** What the unattended host starters share: their remote-dev arguments, and preparing the host on its port. */
object UnattendedStarterUtil {
  /** The remote-dev argument `--port=<number>`: the port the host listens on, read by the host alone. */
  private const val PORT_ARGUMENT = "--port="
  private val LOG = logger<UnattendedStarterUtil>()

  /** The socket the prepared host listens on, kept open while the host runs. */
  @Volatile
  private var hostSocket: ServerSocket? = null

  /** The arguments less the remote-dev ones, for the starter that the host hands over to. */
  fun stripRemoteDevArguments(args: List<String>): List<String> = args.filterNot { it.startsWith(PORT_ARGUMENT) }

  fun premain() {
    LOG.info("Starting the unattended host")
  }

  /** Prepares the host: it listens on this machine on the port the arguments name, else on [port], under its server name. */
  suspend fun start(port: Port, args: List<String>) {
    val number = args.lastOrNull { it.startsWith(PORT_ARGUMENT) }?.removePrefix(PORT_ARGUMENT)?.toInt() ?: port.number
    val socket = withContext(Dispatchers.IO) { ServerSocket(number, 50, InetAddress.getLoopbackAddress()) }
    hostSocket = socket
    ConnectionFactory.hostServerName = "${socket.inetAddress.hostName}:${socket.localPort}"
    LOG.info("Unattended host prepared on port ${socket.localPort} as ${ConnectionFactory.getServerName()}")
  }
}
