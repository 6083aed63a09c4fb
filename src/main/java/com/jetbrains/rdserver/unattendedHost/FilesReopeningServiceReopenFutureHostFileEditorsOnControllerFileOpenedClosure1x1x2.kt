/*
 * Wraps opening one file into a suspend function object that a coroutine can run later, using the
 * editor manager of the project held by the given service.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope

/**
 * Captures the service and file at construction and fits any slot typed suspend (CoroutineScope)
 * -> Unit.
 */
internal class FilesReopeningServiceReopenFutureHostFileEditorsOnControllerFileOpenedClosure1x1x2(
    private val service: FilesReopeningService,
    private val file: VirtualFile
) : suspend (CoroutineScope) -> Unit {

  // Opens the file in the project's editor without requesting focus.
  override suspend fun invoke(scope: CoroutineScope) {
    // The editor manager is looked up on each call.
    FileEditorManagerEx.getInstanceEx(service.project)
      .openFile(file, FileEditorOpenOptions(requestFocus = false))
  }
}
