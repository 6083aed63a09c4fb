package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/** Pushes the thin client's settings to the host over a session's transport. */
fun interface SessionTransport {
  suspend fun pushSettings()
}

/** Keeps the thin client's current session and sends its settings. */
object SessionManager {
  private val log = Logger.getInstance(SessionManager::class.java)

  @Volatile
  var current: ConnectionHandle? = null
    private set

  /** Makes [session] the current one until its lifetime ends. */
  fun start(session: ConnectionHandle) {
    current = session
    session.lifetime.onTermination { if (current === session) current = null }
  }

  /** Sends the settings within [timeout] milliseconds in [scope]; on a timeout, once more when [retry]. */
  fun updateSettings(scope: CoroutineScope, transport: SessionTransport, timeout: Long, retry: Boolean) {
    scope.launch {
      try {
        withTimeout(timeout) { transport.pushSettings() }
      }
      catch (e: TimeoutCancellationException) {
        log.warn("Settings were not sent within $timeout ms")
        if (retry) updateSettings(scope, transport, timeout, false)
      }
    }
  }
}
