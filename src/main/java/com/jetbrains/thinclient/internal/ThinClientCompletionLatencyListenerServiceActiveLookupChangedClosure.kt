/*
 * On each UI refresh of one lookup, decides from its item count and the service's availability
 * whether to stop the given service's current watch.
 */
package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupListener
import com.intellij.codeInsight.lookup.impl.LookupImpl

class ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure internal constructor(
  private val newLookup: Lookup,
  private val service: ThinClientCompletionLatencyListenerService
) : LookupListener {

  override fun uiRefreshed() {
    val activeService = ThinClientCompletionLatencyListenerService.getInstance()
    val list = (newLookup as LookupImpl).items
    var filtered = list.isEmpty()
    // the result is inverted whenever the service is available (internal mode)
    if (activeService != null) {
      // E.g. three items with the service present: false becomes true and the watch stops; without
      // the service only an empty list stops it.
      filtered = !filtered
    }

    if (filtered) {
      service.stopCurrentWatch()
    }
  }
}
