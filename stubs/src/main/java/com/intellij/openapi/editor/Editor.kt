// Stand-in for the IDE platform's text editor, written from this project's calls: a document of a project
// with one caret, whose moves are told to the caret listeners.
package com.intellij.openapi.editor

import com.intellij.openapi.editor.event.CaretEvent
import com.intellij.openapi.editor.event.CaretListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolder
import java.util.concurrent.CopyOnWriteArrayList

interface Editor : UserDataHolder {
  val document: Document
  val isDisposed: Boolean
  val project: Project?
  val caretModel: CaretModel

  /** The Swing component the editor's text is drawn in, made on first request. */
  val contentComponent: javax.swing.JComponent get() = EditorComponents.of(this)

  /** The document position of a screen-line position; the stand-in has no folding or soft wraps. */
  fun visualToLogicalPosition(position: VisualPosition): LogicalPosition = LogicalPosition(position.line, position.column, position.leansRight)
}

private object EditorComponents {
  private val components = java.util.Collections.synchronizedMap(java.util.WeakHashMap<Editor, javax.swing.JComponent>())

  fun of(editor: Editor): javax.swing.JComponent = components.getOrPut(editor) { javax.swing.JPanel() }
}

class CaretModel(private val editor: Editor) {
  private val listeners = CopyOnWriteArrayList<CaretListener>()

  @Volatile
  var offset: Int = 0
    private set

  fun moveToOffset(offset: Int) {
    this.offset = offset
    listeners.forEach { it.caretPositionChanged(CaretEvent(editor)) }
  }

  fun addCaretListener(listener: CaretListener) {
    listeners += listener
  }

  fun removeCaretListener(listener: CaretListener) {
    listeners -= listener
  }
}
