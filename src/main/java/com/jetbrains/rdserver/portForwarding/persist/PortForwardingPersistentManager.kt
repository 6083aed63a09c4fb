package com.jetbrains.rdserver.portForwarding.persist

import com.intellij.openapi.components.service

/** A port forwarded from the host to a client, as it is kept between sessions. */
data class ForwardedPortInfo(val hostPort: Int, val clientPort: Int?, val name: String?)

/** A port forwarded from a client to the host, as it is kept between sessions. */
data class ReverseForwardedPortInfo(val clientPort: Int, val hostPort: Int?, val name: String?)

/** Keeps the forwarded ports that are to be forwarded again, one entry per port. */
class PortForwardingPersistentManager {
  private val directPorts = LinkedHashSet<ForwardedPortInfo>()
  private val reversePorts = LinkedHashSet<ReverseForwardedPortInfo>()

  val savedDirectPorts: List<ForwardedPortInfo> get() = synchronized(this) { directPorts.toList() }
  val savedReversePorts: List<ReverseForwardedPortInfo> get() = synchronized(this) { reversePorts.toList() }

  fun saveDirectPort(info: ForwardedPortInfo) = synchronized(this) { directPorts.add(info) }

  fun removeDirectPort(info: ForwardedPortInfo) = synchronized(this) { directPorts.remove(info) }

  fun saveReversePort(info: ReverseForwardedPortInfo) = synchronized(this) { reversePorts.add(info) }

  fun removeReversePort(info: ReverseForwardedPortInfo) = synchronized(this) { reversePorts.remove(info) }

  companion object {
    fun getInstance(): PortForwardingPersistentManager = service()
  }
}
