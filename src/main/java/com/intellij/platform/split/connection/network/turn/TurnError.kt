/*
 * Unchecked Error type for TURN failures, optionally wrapping a cause.
 */
package com.intellij.platform.split.connection.network.turn

class TurnError(message: String?, cause: Throwable? = null) : Error(message, cause)
