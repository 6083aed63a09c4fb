package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.settings.timeouts.ConnectionTimeouts
import kotlinx.coroutines.delay

class NetworkLatencyTracker(
    connectionLifetime: Lifetime
) {
    @Suppress("JoinDeclarationAndAssignment")
    private val staleStatusCheckLifetimes: SequentialLifetimes
    private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
    val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

    init {
        staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)
    }

    /**
     * Latency reported from the gateway; a negative value means there is no connection to the host.
     */
    fun reportNetworkLatency(latency: Int) {
        val staleCheckLifetime = staleStatusCheckLifetimes.next()

        if (latency >= 0) {
            _networkLatency.value = ThinClientNetworkLatency.Connected(latency)
            staleCheckLifetime.launchBackground {
                // Marks the value as stale unless a newer report cancels this check before the timeout.
                delay(ConnectionTimeouts.DEFAULTS.staleLatencyTimeout().current())
                _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
            }
        } else {
            _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
        }
    }
}
