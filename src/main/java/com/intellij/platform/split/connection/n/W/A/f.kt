package com.intellij.platform.split.connection.n.W.A

import com.intellij.platform.split.connection.n.n.W.w
import kotlinx.coroutines.CompletableDeferred

/** A connection established with a client, under its name. */
class f(val name: String) {
  private val transport = Transport()

  fun W(): Transport = transport

  /** The connection's transport: [w] closes it; [C] waits until it is closed. */
  class Transport {
    private val closed = CompletableDeferred<w>()

    suspend fun C(): w = closed.await()

    fun w() {
      closed.complete(w)
    }
  }
}
