/*
 * Binds a coroutine scope to a suspending block and runs the block on it.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

internal class SuspendScopeBlock(val receiver: CoroutineScope, val block: suspend CoroutineScope.() -> Nothing) {
  /**
   * The block returns Nothing, so this call only ends by throwing.
   */
  suspend fun run() {
    receiver.block()
  }
}
