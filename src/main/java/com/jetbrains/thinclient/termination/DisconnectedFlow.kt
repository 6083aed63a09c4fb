/*
 * Turns each Unit emitted upstream into a new DisconnectedTermination by wrapping the collector in
 * FlowCollectorWrapper.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.termination.DisconnectedTermination.Companion.handlers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisconnectedFlow(
  private val upstream: Flow<Unit>,
) : Flow<DisconnectedTermination> {
  override suspend fun collect(collector: FlowCollector<DisconnectedTermination>) {
    // If handlers is null, collection ends at once and emits nothing, and the upstream flow is
    // never collected.
    if (handlers == null) return
    upstream.collect(FlowCollectorWrapper(collector))
  }

}
