package com.intellij.platform.split.connection.controlCenterTab.state

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A duration the widget keeps between runs, as the number and unit the user entered. */
class ConnectionConfigDurationStateProperty(var value: Long = 0, var unit: DurationUnit = DurationUnit.MILLISECONDS) {
  fun toKotlinDuration(): Duration = value.toDuration(unit)
}
