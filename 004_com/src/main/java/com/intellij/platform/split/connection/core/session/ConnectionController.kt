package com.intellij.platform.split.connection.core.session

/**
 * Drives one [SocketConnection] (its model). The switches are process-wide: [shouldSkip] leaves connecting and
 * reconnect delays out, [isStrictChecks] makes a connection require an open channel, [controlFlag] inverts what
 * waiting for the connection treats as done.
 */
class ConnectionController(private val model: SocketConnection) {
  companion object {
    @Volatile
    var skip: Boolean = false

    @Volatile
    var strictChecks: Boolean = true

    @Volatile
    var inverted: Boolean = false

    fun getModel(controller: ConnectionController): SocketConnection = controller.model

    fun controlFlag(): Boolean = inverted

    fun shouldSkip(): Boolean = skip

    fun isStrictChecks(): Boolean = strictChecks
  }
}
