package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.util.lifetime.Lifetime

interface BackendFileEditorModelCreator {
  fun accept(session: ClientProjectSession, file: VirtualFile, provider: FileEditorProvider): Boolean

  /**
   * Creates a [FileEditorModel] instance based on the provided parameters.
   *
   * @param session identifies the corresponding client session.
   * @param lifetime the lifetime associated with the model.
   * @param editorWithProvider a combination of the corresponding file editor and [FileEditorProvider].
   * @return the created [FileEditorModel] instance.
   */
  fun createModel(session: ClientProjectSession, lifetime: Lifetime, editorWithProvider: FileEditorWithProvider): FileEditorModel

  companion object {
    val EP: ExtensionPointName<BackendFileEditorModelCreator> = ExtensionPointName.create("".decodeName())

    // The extension point name is stored XOR-encoded with a position-dependent key.
    private fun String.decodeName(): String {
      val chars = toCharArray()
      for (i in chars.indices) {
        val shift = when (i % 7) {
          0 -> 22
          1 -> 2
          2 -> 38
          3 -> 48
          4 -> 45
          5 -> 119
          else -> 32
        }
        chars[i] = (chars[i].code xor (121 xor shift)).toChar()
      }
      return String(chars).intern()
    }
  }
}
