package com.intellij.platform.split.connection.n

/** The wire is connected. */
data object c : T
