// Stand-in for the RPC framework's coroutine helpers, written from this project's calls: coroutines bound to a
// lifetime, and waiting for a source's next fitting value.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runs [block] until it finishes or the lifetime ends. */
fun Lifetime.launch(
  context: CoroutineContext = EmptyCoroutineContext,
  start: CoroutineStart = CoroutineStart.DEFAULT,
  block: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.launch(context, start, block)

/** Waits for the first value of this source, from now on, that passes [condition]. */
suspend fun <T> ISource<T>.nextValue(lifetime: Lifetime = Lifetime.Eternal, condition: (T) -> Boolean = { true }): T {
  val result = CompletableDeferred<T>()
  val definition = LifetimeDefinition(lifetime)
  definition.onTermination { result.cancel() }
  try {
    advise(definition) { if (condition(it)) result.complete(it) }
    return result.await()
  }
  finally {
    definition.terminate()
  }
}

/** Waits until the source tells true. */
suspend fun ISource<Boolean>.nextTrueValue(lifetime: Lifetime = Lifetime.Eternal): Boolean = nextValue(lifetime) { it }
