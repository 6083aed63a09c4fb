package com.intellij.cwm.connection

import com.jetbrains.codeWithMe.protocol.ProtocolRequest
import com.jetbrains.codeWithMe.protocol.ProtocolResponse
import com.jetbrains.codeWithMe.protocol.TokenExchangeResponse
import com.jetbrains.codeWithMe.protocol.TransportConfiguration
import com.jetbrains.codeWithMe.protocol.TypedProtocolRequest
import com.jetbrains.codeWithMe.protocol.TypedProtocolResponse

/** The lobby/session server's API as a host uses it. */
interface ConnectionApi {
  fun connect(transport: TransportConfiguration, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  fun disconnect(transport: TransportConfiguration, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                 disconnectedClientMoniker: String?, disconnectedUserSubject: String?)

  fun sendRequest(request: ProtocolRequest): ProtocolResponse

  fun sendTypedRequest(request: TypedProtocolRequest): TypedProtocolResponse

  fun refreshSession()

  fun exchangeToken(oneTimeToken: String): TokenExchangeResponse
}
