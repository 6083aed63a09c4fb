package com.jetbrains.rdserver.connection

/** What a guest asks for when it connects: the host it names and its session. */
class ConnectionSettings(val hostName: String, val sessionId: String)
