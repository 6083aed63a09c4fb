package com.intellij.cwm.connection

/** Where the lobby/session server is. */
interface ConnectionConfig {
  fun serverUrl(): String
}

/** The server of a running session, with the session it speaks for. */
data class ClientConnectionConfig(
  private val serverUrl: String,
  private val sessionId: String,
  private val hostEncryptedProjectName: String,
) : ConnectionConfig {
  override fun serverUrl(): String = serverUrl
  fun sessionId(): String = sessionId
  fun hostEncryptedProjectName(): String = hostEncryptedProjectName
}

/** A server to exchange a one-time token with. */
data class OneTimeTokenConnectionConfig(private val serverUrl: String) : ConnectionConfig {
  override fun serverUrl(): String = serverUrl
}

/** The answer of a request that returns nothing. */
@kotlinx.serialization.Serializable
class EmptyResponse

/** The server no longer knows the session. */
class InvalidSessionException(message: String, cause: Throwable?) : Exception(message, cause)
