// Stand-in for the IDE platform's undo types, written from this project's calls.
package com.intellij.openapi.command.undo

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile


/** A document, or the file it belongs to, that an undoable action touches. */
class DocumentReference(val document: Document?, val file: VirtualFile?)

interface UndoableAction {
  val affectedDocuments: Array<DocumentReference>?
  val isGlobal: Boolean
}

/** The undo manager of a project: the implementation plugin.xml registers for it. */
abstract class UndoManager {
  abstract val isUndoInProgress: Boolean
  abstract val isRedoInProgress: Boolean

  companion object {
    @JvmStatic
    fun getInstance(project: Project): UndoManager = project.getService(UndoManager::class.java)
  }
}
