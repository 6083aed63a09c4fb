// Stand-in for the IDE platform's editor composite and open options, written from this project's calls.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile

/** The editors open for one file, each with the provider that made it. */
open class EditorComposite(val file: VirtualFile, val editorsWithProviders: List<FileEditorWithProvider>) : FileEditorComposite {
  override val allEditors: List<FileEditor> get() = editorsWithProviders.map { it.fileEditor }
  val providerSequence: Sequence<com.intellij.openapi.fileEditor.FileEditorProvider> get() = editorsWithProviders.asSequence().map { it.provider }
}

data class FileEditorOpenOptions(val requestFocus: Boolean = false)
