// Stand-in for the RPC framework's call, written from this project's calls: a request that the other side
// answers through the handler it sets; no wire, so both ends are in this process, and with no handler set
// nobody is there to answer.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.launch

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  fun set(handler: suspend (TReq) -> TRes) {
    setSuspend { _, request -> handler(request) }
  }

  /** Sets a handler that answers with a task. */
  @JvmName("setWithTask")
  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    setSuspend { lifetime, request -> handler(lifetime, request).await() }
  }

  /** Sets a handler that answers with a task; the schedulers name where the framework runs it (here: the caller's thread). */
  @JvmName("setWithTaskOn")
  fun set(cancellationScheduler: IScheduler?, handlerScheduler: IScheduler?, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    set(handler)
  }

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes =
    (handler ?: throw IllegalStateException("No one answers this call"))(lifetime, request)

  suspend fun startSuspending(request: TReq): TRes = startSuspending(Lifetime.Eternal, request)

  /** Sends [request] and returns the task its answer will complete; it stays pending while nobody answers. */
  fun start(lifetime: Lifetime, request: TReq): RdTask<TRes> {
    val task = RdTask<TRes>()
    val handler = handler ?: return task
    lifetime.coroutineScope.launch { runCatching { handler(lifetime, request) }.onSuccess { task.set(it) } }
    return task
  }
}

/** Sends [request] and runs [onSuccess] with the answer once it comes. */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  start(Lifetime.Eternal, request).adviseSuccess(onSuccess)
}
