package com.intellij.platform.split.connection.W.n.W

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** A connection timing: [n] how long a reconnect's progress window waits before it shows, [N] how long one connection attempt may take. */
class x private constructor(private val value: Duration) {
  fun C(): Duration = value

  companion object {
    private val progressWindowDelay = x(1.seconds)
    private val connectTimeout = x(30.seconds)

    @JvmStatic
    fun n(): x = progressWindowDelay

    @JvmStatic
    fun N(): x = connectTimeout
  }
}
