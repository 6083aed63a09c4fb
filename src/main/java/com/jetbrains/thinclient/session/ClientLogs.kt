package com.jetbrains.thinclient.session

/** The category the session's client logs write under. */
class ClientLogs private constructor()
