// Stand-in for the IDE platform's file editors, written from this project's calls: an editor of a file made by
// a provider, the editors open for one file, and which client each belongs to.
package com.intellij.openapi.fileEditor

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile

interface FileEditor : UserDataHolder {
  val file: VirtualFile?
}

/** A plain file editor of one file. */
open class SimpleFileEditor(override val file: VirtualFile?) : UserDataHolderBase(), FileEditor

interface FileEditorProvider {
  val editorTypeId: String

  fun createEditor(file: VirtualFile): FileEditor = SimpleFileEditor(file)
}

interface FileEditorComposite {
  val allEditors: List<FileEditor>
}

object ClientFileEditorManager {
  /** The client an editor was opened for, put on it under [CLIENT_ID]; none for the host's own editors. */
  val CLIENT_ID: Key<ClientId> = Key.create("ClientFileEditorManager.clientId")

  @JvmStatic
  fun getClientId(editor: FileEditor): ClientId? = editor.getUserData(CLIENT_ID)
}

interface TextEditor : FileEditor {
  val editor: com.intellij.openapi.editor.Editor
}
