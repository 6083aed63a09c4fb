/*
 * Repeatedly blocks the EDT for the given UI delay, then waits one second, looping until the
 * calling coroutine is cancelled; a null delay returns at once.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1 : suspend (Duration?) -> Unit {
  override suspend fun invoke(uiDelay: Duration?) {
    if (uiDelay == null) return
    // Sleeps in slices of at most 100 ms so cancellation is noticed; a 250 ms delay sleeps 100 ms
    // per check.
    val threadSleepDelay = minOf(uiDelay.inWholeMilliseconds, 100L)

    while (true) {
      coroutineScope {
        val innerScope = this
        // Keep the EDT busy for the whole UI delay
        withContext(Dispatchers.EDT) {
          val startNanoTime = System.nanoTime()
          while (System.nanoTime() < startNanoTime + uiDelay.inWholeNanoseconds) {
            // Checks the enclosing coroutineScope, so cancellation ends the busy loop between
            // sleeps.
            innerScope.ensureActive()
            Thread.sleep(threadSleepDelay) // Wait for a while before checking again
          }
        }
      }
      delay(1.seconds) // Repeat after 1 second
    }
  }
}
