@file:JvmName("EventScheduler")

package com.intellij.ide.statistics.eventlog

import java.util.concurrent.Executors

private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "Usage statistics").also { it.isDaemon = true } }

/** Logs a usage-statistics event off the caller's thread, one at a time, in the order they were scheduled. */
fun scheduleEvent(key: Long, runnable: Runnable) {
  executor.execute(runnable)
}
