package com.intellij.platform.split.connection.core.session

/**
 * Drives one [SocketConnection] (its model). The switches are process-wide, read from system properties: [shouldSkip]
 * leaves connecting and reconnect delays out, [isStrictChecks] makes a connection require an open channel,
 * [controlFlag] inverts what waiting for the connection treats as done.
 */
class ConnectionController(private val model: SocketConnection) {
  companion object {
    private val skip: Boolean = java.lang.Boolean.getBoolean("split.connection.skip")
    private val strictChecks: Boolean = !java.lang.Boolean.getBoolean("split.connection.lenient")
    private val inverted: Boolean = java.lang.Boolean.getBoolean("split.connection.inverted")

    fun getModel(controller: ConnectionController): SocketConnection = controller.model

    fun controlFlag(): Boolean = inverted

    fun shouldSkip(): Boolean = skip

    fun isStrictChecks(): Boolean = strictChecks
  }
}
