package com.intellij.platform.split.connection.network.quic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture

/** Waits for the first STUN server's answer (null when all of them failed). */
internal class StunConnectorGetStunnedAddressStunnedAddressClosure2x1(
  private val firstResponded: CompletableFuture<InetSocketAddress?>,
) : suspend (CoroutineScope) -> InetSocketAddress? {
  override suspend fun invoke(scope: CoroutineScope): InetSocketAddress? = firstResponded.await()
}
