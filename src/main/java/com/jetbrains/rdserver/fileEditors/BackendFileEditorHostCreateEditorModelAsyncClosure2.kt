/*
 * Suspend function object that builds the model for one backend file editor and returns it paired
 * with the editor id. It takes the first model creator extension that accepts the session, file
 * and provider, then creates the model and binds a synchronizer to it, both tied to
 * editorLifetime.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost.Companion.setSynchronizer
import kotlinx.coroutines.CoroutineScope

internal class BackendFileEditorHostCreateEditorModelAsyncClosure2(
  private val fileEditorId: RdFileEditorId,
  private val host: BackendFileEditorHost,
  private val file: VirtualFile,
  private val fileEditorProvider: FileEditorProvider,
  private val editorLifetime: Lifetime,
  private val editorWithProvider: FileEditorWithProvider,
  private val fileEditor: FileEditor,
) : suspend (CoroutineScope) -> FileEditorIdAndModel {

  override suspend fun invoke(scope: CoroutineScope): FileEditorIdAndModel {
    // The non-null assertion throws if no registered creator accepts this session, file and
    // provider, so at least one must accept.
    val creator = BackendFileEditorModelCreator.EP.findFirstSafe { it.accept(host.session, file, fileEditorProvider) }!!

    // Creates the model and attaches its synchronizer under a write-intent read action.
    val model = writeIntentReadAction {
      val model = creator.createModel(host.session, editorLifetime, editorWithProvider)
      // This step has to follow createModel, because the synchronizer is handed the newly created
      // model.
      fileEditor.setSynchronizer(BackendFileEditorSynchronizer(host.session, fileEditor, fileEditorId, model, editorLifetime))
      model
    }

    return FileEditorIdAndModel(fileEditorId, model)
  }
}
