package com.intellij.platform.split.connection.core.session

/** One connection to the other side of a split session. */
interface Connection
