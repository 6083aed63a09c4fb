package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.session.ConnectionInfo

/** A connection that follows the connection info: each new info refreshes its state within [lifetime]. */
fun interface ConnectionSession {
  fun refreshState(lifetime: Lifetime, info: ConnectionInfo)
}
