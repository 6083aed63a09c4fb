/*
 * Serves a per-project stream of file language updates: each call registers a fresh async file
 * listener tied to its own disposable and returns that listener's flow.
 */
package com.intellij.platform.backend.split.lang

import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.platform.project.ProjectId
import com.intellij.platform.project.findProject
import com.intellij.platform.split.lang.FileLanguageUpdate
import com.intellij.platform.split.lang.LanguageSubstitutionRemoteApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

class LanguageSubstitutionRemoteApiImpl : LanguageSubstitutionRemoteApi {

  override suspend fun getFileLanguageUpdates(projectId: ProjectId): Flow<FileLanguageUpdate> {
    val project = projectId.findProject()
    val listener = LanguageSubstitutionAsyncFileListener(project)

    val disposable = Disposer.newDisposable()
    VirtualFileManager.getInstance().addAsyncFileListener(listener, disposable)
    // Disposal runs when collection completes, fails or is cancelled, which unregisters the
    // listener so an abandoned stream does not keep it attached.
    return listener.flow.onCompletion {
      Disposer.dispose(disposable)
    }
  }
}
