package com.intellij.platform.split.connection.n

/** The wire is not connected yet: the state it starts in. */
data object q : T
