package com.intellij.platform.split.connection.W.c

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The thin client's connection target, one for the application ([W]): the host address it is pointed at,
 * the scope of the connection's background work, and whether it is reconnecting (a reconnect's progress
 * window waits before it shows).
 */
class C private constructor() {
  @Volatile
  var target: URI? = null
    private set

  @Volatile
  private var reconnecting: Boolean = false

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** Points the connection at [uri]. */
  fun W(uri: URI) {
    target = uri
  }

  /** The scope of the connection's background work. */
  fun W(): CoroutineScope = scope

  fun n(reconnecting: Boolean) {
    this.reconnecting = reconnecting
  }

  fun n(): Boolean = reconnecting

  companion object {
    private val instance = C()

    @JvmStatic
    fun W(): C = instance
  }
}
