package com.intellij.platform.split.connection.core.handshake

/** The protocol a split connection speaks once its handshake is done. */
interface Protocol
