package com.intellij.platform.split.connection.n

/** The other side closed the wire. */
data object P : T
