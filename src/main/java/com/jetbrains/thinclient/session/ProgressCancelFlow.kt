package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/** Emits once for each time the progress window reports it was cancelled. */
class CancellationFlow(private val cancelled: Flow<Boolean>) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    cancelled.collect { if (it) collector.emit(Unit) }
  }
}

/** Cancels the connection when the user cancels its progress window. */
object ProgressCancelFlow : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    throw CancellationException("The connection was cancelled in its progress window")
  }
}
