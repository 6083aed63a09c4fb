// Stand-in for the RPC framework's `lifetimedCoroutineScope`, written from this project's calls: runs the
// action in a coroutine scope that is cancelled when the lifetime ends.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

suspend fun Lifetime.lifetimedCoroutineScope(action: suspend CoroutineScope.() -> Unit) {
  coroutineScope {
    val scope = this
    onTermination { scope.cancel() }
    action()
  }
}
