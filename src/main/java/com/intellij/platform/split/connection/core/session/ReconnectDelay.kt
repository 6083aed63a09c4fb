/*
 * Suspends for the configured connection delay, or returns at once when the controller says to
 * skip.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.settings.timeouts.TimeoutSettings
import kotlinx.coroutines.delay

internal object ReconnectDelay {
  suspend fun run() {
    if (ConnectionController.shouldSkip()) {
      return
    }
    // Reads the setting again on every call.
    delay(TimeoutSettings.ConnectionTimeouts.delaySetting().value)
  }
}
