/*
 * A suspend callback that, holding the executor's retry mutex, replaces the global retry timestamp
 * with its incremented generation; the lifetime and unit arguments go unused.
 */
package com.jetbrains.rdserver.requests

import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendAsyncRequestExecutorBindWithModelClosure2(private val executor: BackendAsyncRequestExecutor) : suspend (Lifetime, Unit) -> Unit {
  override suspend fun invoke(lifetime: Lifetime, unit: Unit) { 
    run {
      executor.retryTimestampMutex.lock(null)
      try {
        executor.globalRetryTimestamp = executor.globalRetryTimestamp.incrementGeneration()
      }
      finally { 
        // Unlocking in finally releases the mutex even if the increment throws.
        executor.retryTimestampMutex.unlock(null)
      }
    }
  }
}
