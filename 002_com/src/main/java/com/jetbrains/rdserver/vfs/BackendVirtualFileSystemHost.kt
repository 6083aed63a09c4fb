package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The host's files as a client knows them: each file bound once gets its own id. */
class BackendVirtualFileSystemHost(private val session: ClientAppSession) {
  private val ids = ConcurrentHashMap<VirtualFile, RdFileId>()
  private val nextId = AtomicInteger()

  fun bind(file: VirtualFile): RdFileId = ids.computeIfAbsent(file) { RdFileId(nextId.incrementAndGet()) }

  companion object {
    fun getInstance(session: ClientAppSession): BackendVirtualFileSystemHost = session.getService(BackendVirtualFileSystemHost::class.java)
  }
}

/** The id of this file for [session]'s client. */
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = BackendVirtualFileSystemHost.getInstance(session).bind(this)
