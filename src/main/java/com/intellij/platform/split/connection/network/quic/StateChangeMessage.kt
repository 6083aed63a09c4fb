package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.core.ConnectionState

/** The log line for a transport's state change. */
internal fun stateChangeMessage(previous: ConnectionState?, current: ConnectionState): String = "state: $previous -> $current"
