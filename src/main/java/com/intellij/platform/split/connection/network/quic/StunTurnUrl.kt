package com.intellij.platform.split.connection.network.quic

/** A STUN or TURN server: its host, its port (3478 when none is given) and the protocol it is reached over. */
data class StunTurnUrl(val host: String, val port: Int?, val protocol: Protocol) {
  enum class Protocol { UDP, TCP }

  val portNotNull: Int
    get() = port ?: DEFAULT_PORT

  companion object {
    const val DEFAULT_PORT: Int = 3478
  }
}
