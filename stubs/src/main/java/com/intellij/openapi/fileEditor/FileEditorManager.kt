// Stand-in for the IDE platform's file editor manager, written from this project's calls: opens a file of a
// project in a text editor, tells the project's FileEditorManagerListener topic, and places the caret.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.messages.Topic
import java.util.concurrent.ConcurrentHashMap

class FileEditorManager(private val project: Project) {
  private val editors = ConcurrentHashMap<VirtualFile, Editor>()

  fun openTextEditor(descriptor: OpenFileDescriptor, focusEditor: Boolean): Editor? {
    val file = descriptor.file
    val document = FileDocumentManager.getInstance().getDocument(file) ?: return null
    val created = EditorImpl(document, project)
    val editor = editors.putIfAbsent(file, created) ?: created
    if (editor === created) project.messageBus.syncPublisher(FileEditorManagerListener.FILE_EDITOR_MANAGER).fileOpened(this, file)
    if (descriptor.offset >= 0) editor.caretModel.moveToOffset(minOf(descriptor.offset, document.textLength))
    else if (descriptor.line >= 0 && descriptor.line < document.lineCount) {
      val start = document.getLineStartOffset(descriptor.line)
      editor.caretModel.moveToOffset(minOf(start + descriptor.column, document.getLineEndOffset(descriptor.line)))
    }
    return editor
  }

  fun isFileOpen(file: VirtualFile): Boolean = editors.containsKey(file)

  companion object {
    @JvmStatic
    fun getInstance(project: Project): FileEditorManager = project.getService(FileEditorManager::class.java)
  }
}

interface FileEditorManagerListener {
  fun fileOpened(source: FileEditorManager, file: VirtualFile) {}

  companion object {
    @JvmField
    val FILE_EDITOR_MANAGER: Topic<FileEditorManagerListener> =
      Topic("file editor events", FileEditorManagerListener::class.java)
  }
}

/** A place in a file to open: a line and a column, both from 0, or an offset in the file's text (-1 for none). */
class OpenFileDescriptor(val project: Project, val file: VirtualFile, val line: Int, val column: Int, val offset: Int = -1) {
  constructor(project: Project, file: VirtualFile, offset: Int) : this(project, file, -1, 0, offset)

  fun navigate(requestFocus: Boolean) {
    FileEditorManager.getInstance(project).openTextEditor(this, requestFocus)
  }
}
