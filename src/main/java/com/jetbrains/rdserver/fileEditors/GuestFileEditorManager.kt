package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.messages.Topic
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.ConcurrentHashMap

// What happens to the files a guest has open.
interface GuestFileEditorManagerListener {
  fun fileOpened(file: VirtualFile, isRequestedFromFrontend: Boolean) {}

  fun fileClosed(file: VirtualFile) {}

  companion object {
    val TOPIC = Topic("guest file editors", GuestFileEditorManagerListener::class.java)
  }
}

// The files a guest has open in a project: one composite of editors per file, one editor per provider; a file
// for which no provider made an editor is closed again.
class GuestFileEditorManager(private val project: Project) {
  private val composites = ConcurrentHashMap<VirtualFile, EditorComposite>()

  val openFiles: List<VirtualFile> get() = composites.keys.toList()

  suspend fun openFileAsync(file: VirtualFile, options: FileEditorOpenOptions, providers: List<FileEditorProvider>, isRequestedFromFrontend: Boolean): FileEditorComposite =
    coroutineScope {
      val publisher = async { GuestFileEditorManagerOpenFileAsyncPublisherDeferredClosure(project)(this) }
      val composite = GuestFileEditorManagerOpenFileAsyncCompositeClosure(
        this@GuestFileEditorManager, file, options, publisher.await(), project, FileEditorManagerEx.getInstanceEx(project), providers, isRequestedFromFrontend)(this)
      GuestFileEditorManagerScheduleCloseIfEmptyClosure1x1(composite as EditorComposite, this@GuestFileEditorManager)(this)
      composite
    }

  suspend fun openImpl(file: VirtualFile, options: FileEditorOpenOptions, publisher: GuestFileEditorManagerListener, project: Project,
                       sharedFileEditorManager: FileEditorManagerEx, providers: List<FileEditorProvider>, isRequestedFromFrontend: Boolean): FileEditorComposite {
    var opened = false
    val composite = composites.computeIfAbsent(file) {
      opened = true
      EditorComposite(file, providers.map { FileEditorWithProvider(it.createEditor(file), it) })
    }
    if (opened) publisher.fileOpened(file, isRequestedFromFrontend)
    return composite
  }

  fun closeFile(file: VirtualFile, closeAllCopies: Boolean) {
    if (composites.remove(file) != null) project.messageBus.syncPublisher(GuestFileEditorManagerListener.TOPIC).fileClosed(file)
  }
}
