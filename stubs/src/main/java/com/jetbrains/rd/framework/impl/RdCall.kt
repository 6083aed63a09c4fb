// Stand-in for the RPC framework's call, written from this project's calls: a request answered by the
// handler set on it; no wire, so both ends of the call are in this process.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  /** Sets a handler that answers with a task. */
  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    setSuspend { lifetime, request -> handler(lifetime, request).await() }
  }

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes =
    (handler ?: error("No handler is set for the call"))(lifetime, request)

  suspend fun startSuspending(request: TReq): TRes = startSuspending(com.jetbrains.rd.util.lifetime.Lifetime.Eternal, request)
}
