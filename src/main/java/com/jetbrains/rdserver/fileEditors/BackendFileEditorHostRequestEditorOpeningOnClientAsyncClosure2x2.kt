/*
 * Suspend function object that asks the client to open an editor with focus by storing the given
 * open request in the composite model's openWithFocus property when run.
 */
package com.jetbrains.rdserver.fileEditors

import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.OpenWithFocusRequest
import kotlinx.coroutines.CoroutineScope

internal class BackendFileEditorHostRequestEditorOpeningOnClientAsyncClosure2x2(
  private val model: FileEditorCompositeModel,
  private val openRequest: OpenWithFocusRequest,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    model.openWithFocus.set(openRequest)
  }
}
