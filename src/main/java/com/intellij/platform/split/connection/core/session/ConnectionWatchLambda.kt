package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.core.Active
import com.intellij.platform.split.connection.core.ConnectingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.TimeoutException

/** Checks every [interval] ms that the session's connection has left [ConnectingState]; after [timeout] ms it fails it. */
internal class ConnectionWatchLambda(
  private val session: ConnectionSession,
  private val timeout: Long,
  private val interval: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val deadline = System.currentTimeMillis() + timeout
    val connected = session.connection.connected
    while (connected.value == ConnectingState) {
      if (System.currentTimeMillis() >= deadline) {
        connected.setValueIfChanged(Active(TimeoutException("${session.connection.name}: not connected in $timeout ms")))
        return
      }
      delay(interval)
    }
  }
}
