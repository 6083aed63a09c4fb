package com.intellij.cwm.remote.connection.requests

import com.jetbrains.codeWithMe.protocol.ConnectData
import com.jetbrains.codeWithMe.protocol.DisconnectData
import com.jetbrains.codeWithMe.protocol.ProtocolRequest
import com.jetbrains.codeWithMe.protocol.SessionInfo
import com.jetbrains.codeWithMe.protocol.SimpleConnectData
import com.jetbrains.codeWithMe.protocol.SimpleDisconnectData
import com.jetbrains.codeWithMe.protocol.TypedProtocolRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import java.net.URI

/** A request to the lobby/session server: a JSON body posted to [path] under the server's URI. */
sealed class ConnectionRequest(private val serverUri: URI, private val path: String, private val json: String) {
  val uri: URI get() = URI(serverUri.toString().trimEnd('/') + "/" + path)

  fun body(): String = json
}

class ConnectRequest(serverUri: URI, data: ConnectData) : ConnectionRequest(serverUri, "connect", Json.encodeToString(data))

class SimpleConnectRequest(serverUri: URI, data: SimpleConnectData) : ConnectionRequest(serverUri, "simpleConnect", Json.encodeToString(data))

class DisconnectRequest(serverUri: URI, data: DisconnectData) : ConnectionRequest(serverUri, "disconnect", Json.encodeToString(data))

class SimpleDisconnectRequest(serverUri: URI, data: SimpleDisconnectData) : ConnectionRequest(serverUri, "simpleDisconnect", Json.encodeToString(data))

class RefreshSessionRequest(serverUri: URI, data: SessionInfo) : ConnectionRequest(serverUri, "refreshSession", Json.encodeToString(data))

class ProtocolCallRequest(serverUri: URI, data: ProtocolRequest) : ConnectionRequest(serverUri, "call", Json.encodeToString(data))

class TypedCallRequest(serverUri: URI, data: TypedProtocolRequest) : ConnectionRequest(serverUri, "typedCall", Json.encodeToString(data))

class TokenExchangeRequest(serverUri: URI, oneTimeToken: String) :
  ConnectionRequest(serverUri, "exchangeToken", buildJsonObject { put("oneTimeToken", JsonPrimitive(oneTimeToken)) }.toString())
