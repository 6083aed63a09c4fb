package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID

/** A named STUN/TURN request and what to do with its success and error responses. */
class TurnRequest(
  val name: String,
  val message: Message,
  val onSuccessResponse: suspend (Message) -> Message = TurnRequestOnSuccessResponseClosure(),
  val onErrorResponse: suspend (Message) -> Message = TurnRequestOnErrorResponseClosure(),
) {
  /** The request's bytes, with a new transaction id if it has none yet. */
  fun encode(stack: StunStack): ByteArray? {
    if (message.transactionID == null) message.setTransactionID(TransactionID.createNewTransactionID().bytes)
    return message.encode(stack)
  }
}

object TurnRequestCreator {
  fun create(name: String, builder: () -> Message): TurnRequest = TurnRequest(name, builder())
}
