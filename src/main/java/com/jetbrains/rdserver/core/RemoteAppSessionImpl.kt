package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property

/** A remote client's session on the host: the protocol that reaches the client, and whether it is connected now. */
open class RemoteAppSessionImpl(clientId: ClientId, kind: ClientKind, val protocol: IProtocol) : ClientAppSession(clientId, kind) {
  val isConnected = Property(true)
}
