// Stand-in for the IDE platform's text formatting helpers, written from this project's calls.
package com.intellij.openapi.util.text

import java.time.Duration

object Formats {
  /** A duration in its largest whole units, e.g. "1 m 30 s 250 ms". */
  @JvmStatic
  fun formatDuration(duration: Duration): String {
    if (duration.isZero) return "0 ms"
    val parts = listOf("d" to duration.toDaysPart(), "h" to duration.toHoursPart().toLong(), "m" to duration.toMinutesPart().toLong(),
                       "s" to duration.toSecondsPart().toLong(), "ms" to duration.toMillisPart().toLong())
    return parts.filter { it.second != 0L }.joinToString(" ") { "${it.second} ${it.first}" }
  }
}
