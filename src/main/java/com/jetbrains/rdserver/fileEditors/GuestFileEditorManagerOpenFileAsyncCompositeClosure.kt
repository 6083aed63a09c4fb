/*
 * Packages the arguments of an open-file request into a suspend function object that a coroutine
 * can run later against the guest editor manager. Each constructor value is stored and passed
 * unchanged to openImpl, and the coroutine scope argument is ignored.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.CoroutineScope

@Suppress("UnstableApiUsage")
internal class GuestFileEditorManagerOpenFileAsyncCompositeClosure(
  private val manager: GuestFileEditorManager,
  private val file: VirtualFile,
  private val options: FileEditorOpenOptions,
  private val publisher: GuestFileEditorManagerListener,
  private val project: Project,
  private val sharedFileEditorManager: FileEditorManagerEx,
  private val providers: List<FileEditorProvider>,
  private val isRequestedFromFrontend: Boolean
) : suspend (CoroutineScope) -> FileEditorComposite {
  /**
   * The composite returned by openImpl is the result. Nothing is cached, so every invocation calls
   * openImpl again.
   */
  override suspend fun invoke(scope: CoroutineScope): FileEditorComposite = manager.openImpl(
    file,
    options,
    publisher,
    project,
    sharedFileEditorManager,
    providers,
    isRequestedFromFrontend
  )
}
