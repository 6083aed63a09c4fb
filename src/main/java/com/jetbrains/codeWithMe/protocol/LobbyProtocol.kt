package com.jetbrains.codeWithMe.protocol

import kotlinx.serialization.Serializable

// Protocol holders of the lobby/session server's HTTP API, sent and received as JSON.

/** An identity (a client moniker or a user subject) as the server records it. */
@Serializable
data class Identity(val value: String)

/** How a guest reached the host. */
@Serializable
data class TransportConfiguration(val transportType: String)

@Serializable
data class SessionInfo(val sessionId: String, val hostEncryptedProjectName: String)

@Serializable
data class ConnectData(
  val sessionId: String,
  val hostEncryptedProjectName: String,
  val transportConfiguration: TransportConfiguration,
  val connectionClientId: String,
  val connectedClientMoniker: Identity?,
  val connectedUserSubject: Identity?,
)

@Serializable
data class SimpleConnectData(val transportConfiguration: TransportConfiguration, val connectionClientId: String)

@Serializable
data class DisconnectData(
  val sessionId: String,
  val hostEncryptedProjectName: String,
  val transportConfiguration: TransportConfiguration,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val directConnectionClientId: String,
  val disconnectedClientMoniker: Identity?,
  val disconnectedUserSubject: Identity?,
)

@Serializable
data class SimpleDisconnectData(
  val transportConfiguration: TransportConfiguration,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
)

/** A call of a server method with its JSON payload. */
@Serializable
data class ProtocolRequest(val method: String, val payload: String)

@Serializable
data class ProtocolResponse(val payload: String)

/** A call whose payload is of a named type. */
@Serializable
data class TypedProtocolRequest(val type: String, val payload: String)

@Serializable
data class TypedProtocolResponse(val type: String, val payload: String)

/** The session token a one-time token is exchanged for. */
@Serializable
data class TokenExchangeResponse(val token: String)
