package com.intellij.platform.split.connection.network.turn.data

/** A TURN channel is [BINDING] until the server confirms its ChannelBind, then [ACTIVE]. */
enum class ChannelState {
  BINDING,
  ACTIVE,
}
