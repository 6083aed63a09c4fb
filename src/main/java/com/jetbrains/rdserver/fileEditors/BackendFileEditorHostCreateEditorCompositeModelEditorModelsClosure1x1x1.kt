/*
 * Packages a host, composite id and editor as a suspending function of a coroutine scope; each
 * call asks the host to build that editor's id-and-model pair.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import kotlinx.coroutines.CoroutineScope

internal class BackendFileEditorHostCreateEditorCompositeModelEditorModelsClosure1x1x1(
    private val host: BackendFileEditorHost,
    private val compositeId: RdFileEditorCompositeId,
    private val editor: FileEditorWithProvider,
) : suspend (CoroutineScope) -> FileEditorIdAndModel {

    override suspend fun invoke(scope: CoroutineScope): FileEditorIdAndModel {
        // The scope argument is not passed on, so only the host call shapes the result.
        return host.createEditorModelAsync(compositeId, editor)
    }
}
