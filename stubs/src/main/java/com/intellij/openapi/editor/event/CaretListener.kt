// Stand-in for the IDE platform's caret listener and event, written from this project's calls.
package com.intellij.openapi.editor.event

import com.intellij.openapi.editor.Editor

fun interface CaretListener {
  fun caretPositionChanged(event: CaretEvent)
}

class CaretEvent(val editor: Editor)
