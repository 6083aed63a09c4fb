package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.using
import com.jetbrains.thinclient.session.ConnectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the connection state inside a lifetime that is terminated
 * once the block ends, normally or with an exception.
 */
internal class ConnectionLifetimeLambda(
  private val stateFlow: StateFlow<ConnectionInfo>,
  private val session: ConnectionSession,
) {
  suspend fun invoke(scope: CoroutineScope): Nothing {
    Lifetime.using { lifetime ->
      coroutineScope {
        stateFlow.collect { session.refreshState(lifetime, it) }
      }
    }
  }
}
