package com.jetbrains.thinclient.settings.timeouts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The thin client's connection timeouts. */
class ConnectionTimeouts private constructor(private val staleLatency: Timeout) {
  class Timeout(@Volatile var value: Duration) {
    fun current(): Duration = value
  }

  /** How long a reported latency stays fresh before it is marked stale. */
  fun staleLatencyTimeout(): Timeout = staleLatency

  companion object {
    val DEFAULTS: ConnectionTimeouts = ConnectionTimeouts(Timeout(10.seconds))
  }
}
