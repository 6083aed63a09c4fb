package com.intellij.cwm.connection.internal

/** The guest's connection manager; its class names the log category of the connection listeners. */
class ConnectionManager
