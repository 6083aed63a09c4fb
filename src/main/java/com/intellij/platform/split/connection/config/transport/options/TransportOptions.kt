package com.intellij.platform.split.connection.config.transport.options

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The transport's tunable timings, each with its title and default; the transports read [Option.value]. */
object TransportOptions {
  class Option(val title: String, val default: Duration) {
    @Volatile
    var value: Duration = default
  }

  private val connectionIdleTimeout = Option("Connection idle timeout", 30.seconds)
  private val pingsInterval = Option("Pings interval", 1.seconds)
  private val transportLifetimeTerminationDelay = Option("Transport termination delay", 5.seconds)

  fun connectionIdleTimeoutOption(): Option = connectionIdleTimeout

  fun pingsIntervalOption(): Option = pingsInterval

  fun transportLifetimeTerminationDelayOption(): Option = transportLifetimeTerminationDelay

  fun setConnectionIdleTimeout(value: Duration) {
    connectionIdleTimeout.value = value
  }

  fun setPingsInterval(value: Duration) {
    pingsInterval.value = value
  }

  fun setTransportLifetimeTerminationDelay(value: Duration) {
    transportLifetimeTerminationDelay.value = value
  }
}
