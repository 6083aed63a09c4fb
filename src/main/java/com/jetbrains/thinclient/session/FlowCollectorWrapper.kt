/*
 * Forwards each emitted value to the downstream collector, dropping only
 * TerminationStatus.NOT_TERMINATED.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value != TerminationStatus.NOT_TERMINATED) downstream.emit(value)
  }
}
