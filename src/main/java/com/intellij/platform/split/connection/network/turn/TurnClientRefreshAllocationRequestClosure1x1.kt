/*
 * A suspending step that records the lifetime carried by a message on the TURN client.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import org.ice4j.message.Message

internal class TurnClientRefreshAllocationRequestClosure1x1(private val turnClient: TurnClient) : suspend (Message) -> Message {
  /**
   * Returns the same message object, so later steps can go on using it.
   */
  override suspend fun invoke(message: Message): Message = message.also {
    turnClient.updateAllocationLifetime(TurnAttributeCollector.getLifetime(it))
  }
}
