package com.intellij.platform.split.connection.core.session

import com.intellij.platform.split.connection.core.DisconnectedState

internal object DisconnectOnFailure {
  suspend fun run(connection: SocketChannelConnection) {
    try {
      if (!ConnectionController.shouldSkip()) {
        connection.startConnection()
      }
    } finally {
      connection.connected.updateState(DisconnectedState)
    }
  }
}
