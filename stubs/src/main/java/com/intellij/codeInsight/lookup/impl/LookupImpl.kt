// Stand-in for the IDE platform's completion lookup, written from this project's calls: the items it shows, and its
// listeners, told when the list is shown again.
package com.intellij.codeInsight.lookup.impl

import com.intellij.codeInsight.lookup.LookupElement

open class LookupImpl(val items: List<LookupElement>) : com.intellij.codeInsight.lookup.Lookup {
  private val listeners = java.util.concurrent.CopyOnWriteArrayList<com.intellij.codeInsight.lookup.LookupListener>()

  fun addLookupListener(listener: com.intellij.codeInsight.lookup.LookupListener) { listeners.add(listener) }

  /** The list is shown again: the listeners are told. */
  fun refreshUi() { listeners.forEach { it.uiRefreshed() } }
}
