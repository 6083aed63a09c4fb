package com.intellij.platform.split.connection.core.handshake

/** A step of the connection handshake. */
interface HandshakeState
