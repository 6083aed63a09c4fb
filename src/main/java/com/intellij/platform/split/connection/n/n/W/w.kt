package com.intellij.platform.split.connection.n.n.W

/** How a connection's transport ended: it was closed. */
data object w
