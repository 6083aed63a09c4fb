package com.jetbrains.thinclient.session.errors

/** A failure of the remote-development session, with the message shown to the user. */
open class RemoteDevException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
  fun errorMessage(): String = message.orEmpty()
}

/** A connection step that did not succeed. */
class ConnectionException(message: String) : RemoteDevException(message)

/** The wire reported a failure, with its text. */
class ConnectionFailure(message: String?) : RemoteDevException(message)
