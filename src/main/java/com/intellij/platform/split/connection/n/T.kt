package com.intellij.platform.split.connection.n

/** The state of a wire between the host and a client: it starts as [q] and is [c] while connected; any other state ends it. */
interface T
