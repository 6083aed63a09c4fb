/*
 * Removes the captured item ids from the cache of each connection in
 * LuxHostConnection.allInstances whenever this suspend function runs.
 */
package com.jetbrains.rdserver.lux.services

import kotlinx.coroutines.CoroutineScope

internal class LuxHostServiceClosure5x1(private val items: List<Int>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Each connection receives the same items list, one after another, in iteration order.
    for (connection in LuxHostConnection.allInstances) {
      connection.removeItemsFromCache(items)
    }
  }
}
