package com.jetbrains.rdserver.portForwarding

/** Settings of port forwarding on the host. */
object PortForwardingConfiguration {
  /** The port numbers that can be forwarded: every TCP port. */
  val validPortsRange: IntRange = 1..65535
}
