package com.intellij.platform.split.connection.core.session

/** A session over one [SocketConnection]. */
class ConnectionSession(val connection: SocketConnection)
