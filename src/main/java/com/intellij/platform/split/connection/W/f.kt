package com.intellij.platform.split.connection.W

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.thinclient.session.ConnectionParameters

/** Reads what the statistics report of a connection. */
object f {
  /** The transport type of the connection's [parameters]. */
  @JvmStatic
  fun W(parameters: ConnectionParameters): TransportType = parameters.transportType
}
