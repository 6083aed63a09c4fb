package com.intellij.platform.backend.split.lang

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.AsyncFileListener
import com.intellij.openapi.vfs.newvfs.events.VFileEvent
import com.intellij.platform.split.lang.FileLanguageUpdate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Reports each changed file of [project], once its change has applied, as a [FileLanguageUpdate] on [flow]. */
internal class LanguageSubstitutionAsyncFileListener(private val project: Project) : AsyncFileListener {
  private val updates = Channel<FileLanguageUpdate>(Channel.UNLIMITED)

  val flow: Flow<FileLanguageUpdate> = updates.receiveAsFlow()

  override fun prepareChange(events: List<VFileEvent>): AsyncFileListener.ChangeApplier? {
    val paths = events.mapNotNull { it.file?.path }.filter { it.startsWith(project.basePath + "/") }
    if (paths.isEmpty()) return null
    return object : AsyncFileListener.ChangeApplier {
      override fun afterVfsChange() {
        paths.forEach { updates.trySend(FileLanguageUpdate(it)) }
      }
    }
  }
}
