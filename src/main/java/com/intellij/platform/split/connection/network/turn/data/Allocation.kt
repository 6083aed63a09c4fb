package com.intellij.platform.split.connection.network.turn.data

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.InetSocketAddress

/** The relayed address the TURN server allocated for us; [lifetime] ends when the allocation does. */
class Allocation(val relayedAddress: InetSocketAddress, val lifetime: LifetimeDefinition) {
  @Volatile
  private var expiresAt: Long = 0

  fun updateLifetime(seconds: Int) {
    expiresAt = System.currentTimeMillis() + seconds * 1000L
  }

  /** True once less than a minute of the allocation is left. */
  val isRefreshRequired: Boolean
    get() = System.currentTimeMillis() >= expiresAt - ChannelInfo.REFRESH_MARGIN_MILLIS
}
