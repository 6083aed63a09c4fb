package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.Service
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Measures completion latency on the thin client (internal mode only): a watch starts when completion is asked
 * for and stops when the active lookup first shows its items; the report dialog lists the latencies.
 */
@Service
class ThinClientCompletionLatencyListenerService {
  @Volatile
  private var watchStart: Long? = null
  val latenciesMs: MutableList<Long> = CopyOnWriteArrayList()

  fun startWatch() {
    watchStart = System.nanoTime()
  }

  fun activeLookupChanged(newLookup: Lookup?) {
    if (newLookup is LookupImpl) newLookup.addLookupListener(ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure(newLookup, this))
  }

  fun stopCurrentWatch() {
    val start = watchStart ?: return
    watchStart = null
    latenciesMs.add((System.nanoTime() - start) / 1_000_000)
  }

  companion object {
    @JvmStatic
    fun getInstance(): ThinClientCompletionLatencyListenerService? =
      ApplicationManager.getApplication().takeIf { it.isInternal }?.getService(ThinClientCompletionLatencyListenerService::class.java)
  }
}
