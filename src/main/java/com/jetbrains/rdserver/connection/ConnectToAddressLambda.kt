package com.jetbrains.rdserver.connection

import java.net.InetSocketAddress

private class ConnectToAddressLambda(private val holder: LoggerHolder, private val address: InetSocketAddress) {
    // The call's result is discarded; the coroutine only completes with Unit.
    suspend operator fun invoke() {
        holder.connectTo(address)
    }
}
