package com.intellij.platform.split.connection.core

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** A property seen as a flow: each collector gets the current value, then every change while it collects. */
internal class FlowAdapter<T>(private val property: IPropertyView<T>) : AbstractFlow<T>() {
  override suspend fun collectSafely(collector: FlowCollector<T>) {
    callbackFlow {
      val definition = LifetimeDefinition()
      property.advise(definition) { trySend(it) }
      awaitClose { definition.terminate() }
    }.collect(collector)
  }
}
