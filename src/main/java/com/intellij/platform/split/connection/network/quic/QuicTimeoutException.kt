package com.intellij.platform.split.connection.network.quic

import java.io.IOException

/** The QUIC connection closed before its handshake was done. */
class QuicTimeoutException(message: String) : IOException(message)
