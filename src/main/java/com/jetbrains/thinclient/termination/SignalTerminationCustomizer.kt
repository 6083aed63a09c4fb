package com.jetbrains.thinclient.termination

import com.intellij.ide.auth.V
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ConnectionState
import com.jetbrains.thinclient.termination.DisconnectedTermination.Companion.handlers
import kotlinx.coroutines.flow.first

/**
 * Waits for the first firing of the connection signal and turns it into a [DisconnectedTermination].
 */
class SignalTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction? {
    return DisconnectedFlow(
      ConnectionState.instance
        .signal
        .asFlow(),
    ).first().also {
      if (V.W() != null) handlers = arrayOfNulls(4)
    }
  }
}
