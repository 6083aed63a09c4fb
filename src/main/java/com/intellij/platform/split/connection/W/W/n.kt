package com.intellij.platform.split.connection.W.W

/** The connection was lost in a way that a new attempt may mend. */
class n(message: String?) : Exception(message)
