package com.intellij.platform.split.connection.W.W

/** The host declined the connection: connecting again the same way cannot succeed. */
class C(message: String?) : Exception(message)
