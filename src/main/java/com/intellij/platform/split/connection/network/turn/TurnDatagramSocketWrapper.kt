package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.turn.data.ChannelInfo
import java.util.concurrent.ConcurrentHashMap

private val logger = Logger.getInstance(TurnDatagramSocketWrapper::class.java)

/** The relay side of a [TurnClient]: the channels bound on the TURN server, by channel number. */
class TurnDatagramSocketWrapper {
  val peersByChannel: MutableMap<Char, ChannelInfo> = ConcurrentHashMap()
}
