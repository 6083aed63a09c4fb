package com.jetbrains.rdserver.ports

/** A TCP port number the host listens on; 0 lets the system pick a free one. */
data class Port(val number: Int)
