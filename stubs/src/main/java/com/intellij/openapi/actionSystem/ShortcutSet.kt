// Stand-in for the IDE platform's shortcut set, written from this project's calls: the key strokes that run an action.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

class ShortcutSet(val keyStrokes: List<KeyStroke>)

/** The common shortcut sets: Escape, Enter, and the up and down arrows that move a selection. */
object CommonShortcuts {
  @JvmField
  val ESCAPE = ShortcutSet(listOf(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0)))

  @JvmField
  val ENTER = ShortcutSet(listOf(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0)))

  @JvmStatic
  fun getMoveUp(): ShortcutSet = ShortcutSet(listOf(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_UP, 0)))

  @JvmStatic
  fun getMoveDown(): ShortcutSet = ShortcutSet(listOf(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DOWN, 0)))
}
