// Stand-in for the IDE platform's lightweight hint, written from this project's calls: a popup hint
// that tells its listeners when it is hidden.
package com.intellij.ui

import java.util.EventObject
import java.util.concurrent.CopyOnWriteArrayList

interface HintListener : java.util.EventListener {
  fun hintHidden(event: EventObject)
}

open class LightweightHint {
  private val listeners = CopyOnWriteArrayList<HintListener>()

  var isVisible: Boolean = true
    private set

  fun addHintListener(listener: HintListener) {
    listeners.add(listener)
  }

  fun removeHintListener(listener: HintListener) {
    listeners.remove(listener)
  }

  fun hide() {
    if (!isVisible) return
    isVisible = false
    val event = EventObject(this)
    listeners.forEach { it.hintHidden(event) }
  }
}
