/*
 * Suspends a caller until the connected value in the controller's model matches a condition that
 * depends on a global flag.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.core.ConnectingState
import com.intellij.platform.split.connection.core.ConnectionState
import com.jetbrains.rd.util.threading.coroutines.nextValue

private class AwaitConnectedLambda(private val controller: ConnectionController) {
  // suspends until the connection state passes the check
  suspend fun invoke(): ConnectionState = ConnectionController.getModel(controller).connected.nextValue {
    // With controlFlag() false this accepts only ConnectingState; with it true it accepts any
    // state except ConnectingState, and the matching state is returned.
    ConnectionController.controlFlag() != (it == ConnectingState)
  }
}
