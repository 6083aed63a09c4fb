// Stand-in for the IDE platform's text editor implementation: the editor that the file editor manager opens,
// disposed with its project.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase

class EditorImpl(override val document: Document, override val project: Project?) : UserDataHolderBase(), Editor {
  override val caretModel: CaretModel = CaretModel(this)
  override val isDisposed: Boolean get() = project?.isDisposed ?: false
}
