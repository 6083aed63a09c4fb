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
sealed class ConnectionRequest(private val serverUri: URI, private val path: String) {
  val uri: URI get() = URI(serverUri.toString().trimEnd('/') + "/" + path)

  abstract fun body(): String
}

class ConnectRequest(serverUri: URI, private val data: ConnectData) : ConnectionRequest(serverUri, "connect") {
  override fun body(): String = Json.encodeToString(data)
}

class SimpleConnectRequest(serverUri: URI, private val data: SimpleConnectData) : ConnectionRequest(serverUri, "simpleConnect") {
  override fun body(): String = Json.encodeToString(data)
}

class DisconnectRequest(serverUri: URI, private val data: DisconnectData) : ConnectionRequest(serverUri, "disconnect") {
  override fun body(): String = Json.encodeToString(data)
}

class SimpleDisconnectRequest(serverUri: URI, private val data: SimpleDisconnectData) : ConnectionRequest(serverUri, "simpleDisconnect") {
  override fun body(): String = Json.encodeToString(data)
}

class RefreshSessionRequest(serverUri: URI, private val data: SessionInfo) : ConnectionRequest(serverUri, "refreshSession") {
  override fun body(): String = Json.encodeToString(data)
}

class ProtocolCallRequest(serverUri: URI, private val data: ProtocolRequest) : ConnectionRequest(serverUri, "call") {
  override fun body(): String = Json.encodeToString(data)
}

class TypedCallRequest(serverUri: URI, private val data: TypedProtocolRequest) : ConnectionRequest(serverUri, "typedCall") {
  override fun body(): String = Json.encodeToString(data)
}

class TokenExchangeRequest(serverUri: URI, private val oneTimeToken: String) : ConnectionRequest(serverUri, "exchangeToken") {
  override fun body(): String = buildJsonObject { put("oneTimeToken", JsonPrimitive(oneTimeToken)) }.toString()
}
