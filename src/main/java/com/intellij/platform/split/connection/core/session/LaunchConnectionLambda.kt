/*
 * Starts a coroutine on the shared connection dispatcher that runs a ConnectionWatchLambda for a
 * session, using the given timeout and interval.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.shared.ConnectionDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchConnectionLambda(private val session: ConnectionSession, private val timeout: Long, private val interval: Long) {
  /**
   * Returns the launched Job without waiting for it, and the watcher is a child of the receiver
   * scope, so cancelling that scope also cancels it.
   */
  suspend fun invoke(receiver: CoroutineScope) = receiver.launch(ConnectionDispatchers.dispatcher,
                                                                block = ConnectionWatchLambda(session, timeout, interval))
}
