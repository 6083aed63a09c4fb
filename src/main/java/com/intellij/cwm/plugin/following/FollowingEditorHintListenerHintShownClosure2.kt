/*
 * Hint listener that, once the first hint is hidden, unsubscribes itself from it and hides the
 * second hint too.
 */
package com.intellij.cwm.plugin.following

import com.intellij.ui.HintListener
import com.intellij.ui.LightweightHint

import java.util.EventObject

class FollowingEditorHintListenerHintShownClosure2 internal constructor(private val hint: LightweightHint, private val hintCloned: LightweightHint) : HintListener {
  override fun hintHidden(event: EventObject) {
    hint.removeHintListener(this)
    hintCloned.hide()
  }
}
