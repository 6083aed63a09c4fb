package com.jetbrains.rdserver.requests

import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendAsyncRequestExecutorBindWithModelClosure2(private val async: BackendAsyncRequestExecutor) : suspend (Lifetime, Unit) -> Unit {
  override suspend fun invoke(lifetime: Lifetime, unit: Unit) { 
    run {
      async.retryTimestampMutex.lock(null)
      try {
        async.globalRetryTimestamp = async.globalRetryTimestamp.incrementGeneration()
      }
      finally { 
        async.retryTimestampMutex.unlock(null)
      }
    }
  }
}
