package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import kotlin.time.Duration

/**
 * Calculates transport delay as half of the UI delay.
 */
fun Duration.toTransportDelay(): Duration {
  return this / 2
}

fun ConnectionConfigDurationStateProperty.toTransportDelay(): Duration {
  return this.toKotlinDuration().toTransportDelay()
}
