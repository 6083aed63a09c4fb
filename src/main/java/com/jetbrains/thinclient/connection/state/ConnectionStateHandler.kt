package com.jetbrains.thinclient.connection.state

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The guest's handling of its connection state: states handed to it are published on [states], exit codes
 * are read as connection codes, and the client quits once the connection is closed.
 */
abstract class ConnectionStateHandler(protected val scope: CoroutineScope) {
  private val stateFlow = MutableSharedFlow<ConnectionStateKind>(replay = 1, extraBufferCapacity = 10)

  val states: SharedFlow<ConnectionStateKind> get() = stateFlow.asSharedFlow()

  /** Completes with the exit code once the connection has been closed. */
  val closedWith = CompletableDeferred<Int>()

  suspend fun handleConnectionState(state: ConnectionStateKind) {
    stateFlow.emit(state)
  }

  fun connectionCodeOf(exitCode: Int): ConnectionCode = ConnectionCode.fromExitCode(exitCode)

  fun onConnectionClosed(exitCode: Int) {
    if (closedWith.complete(exitCode)) ApplicationManager.getApplication().exit()
  }
}
