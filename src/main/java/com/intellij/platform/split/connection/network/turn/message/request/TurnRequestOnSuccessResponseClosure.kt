package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message

// Hands the success response message back unchanged.
internal class TurnRequestOnSuccessResponseClosure : suspend (Message) -> Message {

  override suspend fun invoke(response: Message): Message = response
}
