/*
 * Runs the connection unless the controller says to skip, then always records a disconnected
 * state.
 */
package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.core.DisconnectedState

internal object DisconnectOnFailure {
  suspend fun run(connection: SocketChannelConnection) {
    try {
      if (!ConnectionController.shouldSkip()) {
        connection.runConnection()
      }
    } finally {
      // The finally block is also reached when runConnection throws or is cancelled.
      connection.connected.setValueIfChanged(DisconnectedState)
    }
  }
}
