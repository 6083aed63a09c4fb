package com.jetbrains.thinclient.session

import java.net.URI

/** Where the thin client connects: the host's address. */
data class ConnectionInfo(val uri: URI)
