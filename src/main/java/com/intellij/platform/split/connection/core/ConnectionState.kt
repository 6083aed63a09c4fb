package com.intellij.platform.split.connection.core

/**
 * The state of one connection. [ObservableProperty] moves it from [ConnectingState] to [Sentinel] (connected), then to
 * [DisconnectedState] or [Stopped]; [Active] carries the failure that ended it.
 */
abstract class ConnectionState(val code: Int)

data object ConnectingState : ConnectionState(0)

data object DisconnectedState : ConnectionState(2)

data object Stopped : ConnectionState(3)

/** The failure state: the connection ended with [cause]. */
data class Active(val cause: Throwable) : ConnectionState(4)
