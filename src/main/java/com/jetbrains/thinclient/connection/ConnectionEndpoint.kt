package com.jetbrains.thinclient.connection

/**
 * Represents the entity with which a client should establish a connection.
 */
interface ConnectionEndpoint {
  val name: String
  suspend fun connect()
}
