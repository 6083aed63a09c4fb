// Stand-in for the IDE platform's file editor manager extensions, written from this project's calls.
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider

data class FileEditorWithProvider(val fileEditor: FileEditor, val provider: FileEditorProvider)

/** The host's shared file editor manager. */
open class FileEditorManagerEx
