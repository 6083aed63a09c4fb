// Stand-in for the IDE platform's text editor implementation: the editor that the file editor manager opens,
// disposed with its project. It draws nothing: its lines count as 16 pixels high and its columns 8 wide.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase

class EditorImpl(override val document: Document, override val project: Project?) : UserDataHolderBase(), Editor {
  override val caretModel: CaretModel = CaretModel(this)
  val selectionModel = com.intellij.openapi.editor.SelectionModel()
  var editorKind = com.intellij.openapi.editor.EditorKind.MAIN_EDITOR
  val component: javax.swing.JComponent = EditorComponentImpl(this)
  val scrollPane = javax.swing.JScrollPane(component)
  /** While true, the editor paints nothing (a client shows it instead). */
  var isPaintingSuppressed: Boolean = false
    private set

  fun suppressPainting(suppress: Boolean) {
    isPaintingSuppressed = suppress
  }

  override val isDisposed: Boolean get() = project?.isDisposed ?: false

  fun xyToLogicalPosition(point: java.awt.Point): LogicalPosition = LogicalPosition(point.y / 16, point.x / 8)
}
