package com.intellij.platform.split.connection.settings.timeouts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/** The connection's timings and limits; each one can be changed while the program runs. */
object TimeoutSettings {
  class Setting<T>(@Volatile var value: T)

  /** How long a connection's closing may take once its lifetime ends. */
  val terminationTimeout: Setting<Duration> = Setting(5.seconds)

  private val checkDelay: Setting<Duration> = Setting(1.minutes)
  private val sizeLimit: Setting<Long> = Setting(1024L * 1024 * 1024)

  /** How often the wire registry checks its entries. */
  fun checkDelay(): Setting<Duration> = checkDelay

  /** How many bytes a wire may move before the registry drops it. */
  fun sizeLimit(): Setting<Long> = sizeLimit

  object ConnectionTimeouts {
    private val delay: Setting<Duration> = Setting(500.milliseconds)
    private val timeout: Setting<Duration> = Setting(30.seconds)
    private val readyTimeout: Setting<Duration> = Setting(10.seconds)

    /** The pause before a reconnect. */
    fun delaySetting(): Setting<Duration> = delay

    /** How long opening a transport may take in all. */
    fun getTimeout(): Setting<Duration> = timeout

    /** How long a new transport has to send its heartbeat. */
    fun getReadyTimeout(): Setting<Duration> = readyTimeout
  }
}
