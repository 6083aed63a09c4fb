// Stand-in for the RPC framework's task, written from this project's calls: the answer of a call, set once.
package com.jetbrains.rd.framework.impl

import kotlinx.coroutines.CompletableDeferred

class RdTask<T> {
  private val result = CompletableDeferred<T>()

  fun set(value: T) {
    result.complete(value)
  }

  suspend fun await(): T = result.await()

  /** Runs [handler] with the answer once it is set. */
  @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
  fun adviseSuccess(handler: (T) -> Unit) {
    result.invokeOnCompletion { if (it == null) handler(result.getCompleted()) }
  }

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.set(value) }
  }
}
