// Stand-in for the RPC framework's call, written from this project's calls: a request that the other side
// answers through the handler it sets; with no handler set, nobody is there to answer.
package com.jetbrains.rd.framework.impl

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes =
    (handler ?: throw IllegalStateException("No one answers this call"))(request)
}
