/*
 * Suspends until a pending response future completes and yields its message.
 */
package com.intellij.platform.split.connection.network.turn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import org.ice4j.message.Message
import java.util.concurrent.CompletableFuture

internal class TurnClientSendRequestResponseClosure(private val responseFuture: CompletableFuture<Message>) : suspend (CoroutineScope) -> Message {
  /**
   * The scope argument is ignored; if the future completes exceptionally, await rethrows that
   * exception here.
   */
  override suspend fun invoke(scope: CoroutineScope): Message = responseFuture.await()
}
