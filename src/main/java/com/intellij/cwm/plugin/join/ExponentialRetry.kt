package com.intellij.cwm.plugin.join

import kotlinx.coroutines.delay

private const val FIRST_RETRY_DELAY_MILLIS = 1000L

/** Runs [action] up to [attempts] times, waiting [factor] times longer before each retry; the last failure is thrown. */
suspend fun <T> withExponentialRetry(factor: Double, attempts: Int, action: suspend () -> T): T {
  var delayMillis = FIRST_RETRY_DELAY_MILLIS.toDouble()
  repeat(attempts - 1) {
    try {
      return action()
    }
    catch (e: kotlinx.coroutines.CancellationException) {
      throw e
    }
    catch (e: Exception) {
      delay(delayMillis.toLong())
      delayMillis *= factor
    }
  }
  return action()
}
