// Stand-in for the IDE platform's shortcut set, written from this project's calls: the key strokes that run an action.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

class ShortcutSet(val keyStrokes: List<KeyStroke>)

/** The common shortcut sets: Escape and Enter. */
object CommonShortcuts {
  @JvmField
  val ESCAPE = ShortcutSet(listOf(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0)))

  @JvmField
  val ENTER = ShortcutSet(listOf(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0)))
}
