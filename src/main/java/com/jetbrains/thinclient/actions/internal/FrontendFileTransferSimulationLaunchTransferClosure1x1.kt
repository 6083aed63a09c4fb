/*
 * Turns a CompletableFuture into a suspend lambda over CoroutineScope; the scope argument is
 * ignored.
 */
package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

/** Suspends until the given future has completed. */
internal class FrontendFileTransferSimulationLaunchTransferClosure1x1(
  private val future: CompletableFuture<Unit>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends without blocking a thread; if the future completes exceptionally, that exception is
    // rethrown here.
    future.await()
  }
}
