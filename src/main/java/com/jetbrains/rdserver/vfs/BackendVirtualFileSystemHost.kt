package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.VirtualFileSystemModel
import com.jetbrains.codeWithMe.model.virtualFileSystemModel
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.core.protocol

/** The host's files as a client knows them: by their path. */
class BackendVirtualFileSystemHost(session: ClientAppSession) {
  init {
    bindToModel(session.protocol.virtualFileSystemModel)
  }

  private fun bindToModel(model: VirtualFileSystemModel) {
    model.fileIcon.setSuspend(BackendVirtualFileSystemHostBindToModelClosure5(this))
  }

  fun bind(file: VirtualFile): RdFileId = RdFileId(file.path)

  /** The file that [fileId] names, if it exists. */
  fun findFile(fileId: RdFileId): VirtualFile? = LocalFileSystem.getInstance().findFileByPath(fileId.path)

  companion object {
    fun getInstance(session: ClientAppSession): BackendVirtualFileSystemHost = session.getService(BackendVirtualFileSystemHost::class.java)
  }
}

/** The id of this file for [session]'s client. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = BackendVirtualFileSystemHost.getInstance(session).bind(this)
