package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId

/** The host's files as a client knows them: by their path. */
class BackendVirtualFileSystemHost(@Suppress("unused") private val session: ClientAppSession) {
  fun bind(file: VirtualFile): RdFileId = RdFileId(file.path)

  companion object {
    fun getInstance(session: ClientAppSession): BackendVirtualFileSystemHost = session.getService(BackendVirtualFileSystemHost::class.java)
  }
}

/** The id of this file for [session]'s client. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = BackendVirtualFileSystemHost.getInstance(session).bind(this)
