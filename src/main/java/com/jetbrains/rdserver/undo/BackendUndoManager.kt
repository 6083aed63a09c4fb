package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.coroutineScope

/** The host's undo manager: knows the clients' ids of the files an undoable action touches. */
class BackendUndoManager : UndoManager() {
  /** Whether a client's undo or redo request is being handled now. */
  @Volatile
  var isFrontendRequestProcessing: Boolean = false

  override val isUndoInProgress: Boolean get() = false
  override val isRedoInProgress: Boolean get() = false

  fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? =
    (docRef.file ?: docRef.document?.let { FileDocumentManager.getInstance().getFile(it) })?.bind(session)
}

/** Opens an accumulating patch session named [descr] on the client's engine, runs [block] in it, and waits until it completes. */
suspend fun ClientAppSession.startSession(descr: String, block: (ClientAppSession) -> Unit) {
  coroutineScope { BackendUndoSpyWithStartSessionClosure1x1(this@startSession, descr, block)(this) }
}
