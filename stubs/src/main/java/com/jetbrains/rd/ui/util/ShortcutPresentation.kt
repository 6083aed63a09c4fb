// Stand-in for the RPC platform's shortcut text, written from this project's calls: each shortcut of a set as text.
package com.jetbrains.rd.ui.util

import com.intellij.openapi.actionSystem.ShortcutSet
import java.awt.event.KeyEvent

fun getStringPresentation(shortcuts: ShortcutSet): List<String> = shortcuts.keyStrokes.map { stroke ->
  listOfNotNull(KeyEvent.getModifiersExText(stroke.modifiers).ifEmpty { null }, KeyEvent.getKeyText(stroke.keyCode)).joinToString("+")
}
