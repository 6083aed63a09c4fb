// Stand-in for the IDE platform's shortcut set, written from this project's calls: the key strokes that run an action.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

class ShortcutSet(val keyStrokes: List<KeyStroke>)

