package com.intellij.platform.split.connection.network.turn.data

import com.jetbrains.rd.util.reactive.Property
import java.net.InetSocketAddress

/** A channel bound (or being bound) on the TURN server to [peerAddress]; a binding lasts ten minutes (RFC 5766). */
class ChannelInfo(val channelNumber: Char, val peerAddress: InetSocketAddress) {
  val state: Property<ChannelState> = Property(ChannelState.BINDING)

  @Volatile
  private var expiresAt: Long = 0

  fun updateChannelLifetimeFromNow() {
    expiresAt = System.currentTimeMillis() + BINDING_LIFETIME_MILLIS
  }

  /** True once less than a minute of the binding is left. */
  val isRefreshRequired: Boolean
    get() = System.currentTimeMillis() >= expiresAt - REFRESH_MARGIN_MILLIS

  companion object {
    const val BINDING_LIFETIME_MILLIS: Long = 600_000
    const val REFRESH_MARGIN_MILLIS: Long = 60_000
  }
}
