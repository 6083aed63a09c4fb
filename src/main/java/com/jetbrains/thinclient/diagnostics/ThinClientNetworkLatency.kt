package com.jetbrains.thinclient.diagnostics

/** The network latency to the host as the gateway last reported it. */
sealed class ThinClientNetworkLatency {
  data object NotInitialized : ThinClientNetworkLatency()
  data class Connected(val latency: Int) : ThinClientNetworkLatency()
  data class NoValueFromGateway(val lastLatency: Int) : ThinClientNetworkLatency()
  data object NoConnectionToHost : ThinClientNetworkLatency()
}
