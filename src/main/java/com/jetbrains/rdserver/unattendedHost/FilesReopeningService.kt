package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reopens the host's file editors of a project once the controlling client has opened a file there: the files
 * named beforehand are opened again in the project's editor, without taking the focus.
 */
class FilesReopeningService(val project: Project, private val coroutineScope: CoroutineScope) {
  fun reopenFutureHostFileEditorsOnControllerFileOpened(files: List<VirtualFile>) {
    var unsubscribe: () -> Unit = {}
    unsubscribe = project.messageBus.subscribe(FileEditorManagerListener.FILE_EDITOR_MANAGER, object : FileEditorManagerListener {
      override fun fileOpened(source: FileEditorManager, file: VirtualFile) {
        unsubscribe()
        for (hostFile in files - file) {
          coroutineScope.launch(Dispatchers.EDT, block = FilesReopeningServiceReopenFutureHostFileEditorsOnControllerFileOpenedClosure1x1x2(this@FilesReopeningService, hostFile))
        }
      }
    })
  }
}
