// Stand-in for the IDE platform's file editor manager extensions, written from this project's calls.
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.OpenFileDescriptor
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

data class FileEditorWithProvider(val fileEditor: FileEditor, val provider: FileEditorProvider)

/** The host's shared file editor manager; the one of a project opens files in that project's editors. */
open class FileEditorManagerEx(private val project: Project? = null) {
  fun openFile(file: VirtualFile, options: FileEditorOpenOptions) {
    FileEditorManager.getInstance(checkNotNull(project)).openTextEditor(OpenFileDescriptor(project, file, -1, -1), options.requestFocus)
  }

  companion object {
    @JvmStatic
    fun getInstanceEx(project: Project): FileEditorManagerEx = FileEditorManagerEx(project)
  }
}
