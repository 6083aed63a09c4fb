package com.intellij.platform.split.connection.core.handshake

import com.intellij.platform.split.connection.core.Guards
import java.security.cert.X509Certificate

/** The side of the handshake that learns the session's mode, checking it against the server's certificates. */
interface ModeHost {
  suspend fun fetchAllowForwardingModeTask()

  val modeFetcher: suspend (ModeHost, List<X509Certificate>) -> Guards
}
