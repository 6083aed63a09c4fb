package com.intellij.platform.split.connection.core.session.exceptions

/** No transport to the other side could be opened. */
class ConnectionFailedException(message: String) : Exception(message)
