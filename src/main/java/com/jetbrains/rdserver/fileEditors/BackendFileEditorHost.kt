package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.ide.model.OpenWithFocusRequest
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Keeps a host file editor and the model the client shows for it together while the editor lives.
class BackendFileEditorSynchronizer(
    val session: ClientProjectSession,
    val fileEditor: FileEditor,
    val id: RdFileEditorId,
    val model: FileEditorModel,
    val lifetime: Lifetime,
)

// Makes the models of the host's file editors for a client: one model per editor of a file, by the first model
// creator that accepts the editor's provider, with its synchronizer kept on the editor.
class BackendFileEditorHost(val session: ClientProjectSession) : Disposable {
    private val lifetime = LifetimeDefinition()

    suspend fun createEditorCompositeModel(compositeId: RdFileEditorCompositeId, editors: List<FileEditorWithProvider>): FileEditorCompositeModel {
        val model = FileEditorCompositeModel(compositeId)
        model.editors += coroutineScope {
            editors.map { editor -> async { BackendFileEditorHostCreateEditorCompositeModelEditorModelsClosure1x1x1(this@BackendFileEditorHost, compositeId, editor)(this) } }.awaitAll()
        }
        return model
    }

    suspend fun createEditorModelAsync(compositeId: RdFileEditorCompositeId, editor: FileEditorWithProvider): FileEditorIdAndModel {
        val fileEditor = editor.fileEditor
        val file = requireNotNull(fileEditor.file) { "The editor shows no file" }
        val id = RdFileEditorId(compositeId, editor.provider.editorTypeId)
        return coroutineScope {
            BackendFileEditorHostCreateEditorModelAsyncClosure2(id, this@BackendFileEditorHost, file, editor.provider, lifetime.createNested(), editor, fileEditor)(this)
        }
    }

    fun requestEditorOpeningOnClientAsync(model: FileEditorCompositeModel, openRequest: OpenWithFocusRequest) =
        lifetime.launch { BackendFileEditorHostRequestEditorOpeningOnClientAsyncClosure2x2(model, openRequest)(this) }

    override fun dispose() {
        lifetime.terminate()
    }

    companion object {
        private val SYNCHRONIZER = Key.create<BackendFileEditorSynchronizer>("BackendFileEditorHost.synchronizer")

        fun getInstance(session: ClientProjectSession): BackendFileEditorHost = session.getService(BackendFileEditorHost::class.java)

        fun FileEditor.setSynchronizer(synchronizer: BackendFileEditorSynchronizer) = putUserData(SYNCHRONIZER, synchronizer)

        fun FileEditor.getSynchronizer(): BackendFileEditorSynchronizer? = getUserData(SYNCHRONIZER)
    }
}
