/*
 * Passes each Unit emission downstream as a fresh DisconnectedTermination and drops any emission
 * that arrives while the shared handlers array is null.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.termination.DisconnectedTermination.Companion.handlers
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper(
  private val downstream: FlowCollector<DisconnectedTermination>,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    if (handlers != null) downstream.emit(DisconnectedTermination())
  }
}
