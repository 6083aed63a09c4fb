package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message

/**
 * Wrapper for a TURN [message] and a [isSucceeded]/[retryRequest] flag for the response [message].
 */
class TurnResponse(
  val message: Message,
  val isSucceeded: Boolean,
  val retryRequest: Boolean = false,
)
