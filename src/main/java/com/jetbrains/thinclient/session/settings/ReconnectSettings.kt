package com.jetbrains.thinclient.session.settings

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The thin client's reconnect settings: how long it waits before it tries a failed connection again. */
object ReconnectSettings {
  private val retryDelay = AtomicReference(5.seconds)

  fun retryDelay(): AtomicReference<Duration> = retryDelay
}
