package com.intellij.platform.split.connection.W.W

/** The connection cannot go on (for example, the host's protocol does not match): not retried. */
class W(message: String?) : Exception(message)
