// Stand-in for the IDE platform's file editors and the file of a document, written from this project's calls.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.vfs.VirtualFile

interface FileEditor

interface TextEditor : FileEditor {
  val editor: Editor
}

class FileDocumentManager private constructor() {
  /** Documents in the stand-in IDE are not backed by files. */
  @Suppress("UNUSED_PARAMETER")
  fun getFile(document: Document): VirtualFile? = null

  companion object {
    private val instance = FileDocumentManager()

    @JvmStatic
    fun getInstance(): FileDocumentManager = instance
  }
}
