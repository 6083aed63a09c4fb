package com.jetbrains.rdserver.connection

/** The log category of the host's sessions. */
class SessionLogCategory private constructor()
