package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

// Client-side suspend supplier that hands back the already created protocol.
internal class RdTransportFactoryCompanionClientClosure(private val protocol: Protocol) : suspend () -> IProtocol {

  override suspend fun invoke(): IProtocol {
    return protocol
  }
}
