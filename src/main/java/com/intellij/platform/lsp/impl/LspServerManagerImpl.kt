package com.intellij.platform.lsp.impl

import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerDescriptor
import com.intellij.platform.lsp.api.LspServerSupportProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The language servers of a project. When a file is opened in an editor, each registered support provider
 * may ask for a server: one is started per kind of descriptor, and every running server supporting the file
 * is told that it is open.
 */
class LspServerManagerImpl(private val project: Project) {
  private val servers = CopyOnWriteArrayList<LspServerImpl>()

  val allRunningServers: Collection<LspServerImpl> get() = servers

  fun getServersWithThisFileOpen(file: VirtualFile): Collection<LspServerImpl> = servers.filter { it.isFileOpened(file) }

  internal fun fileOpened(file: VirtualFile) {
    val starter = object : LspServerSupportProvider.LspServerStarter {
      override fun ensureServerStarted(descriptor: LspServerDescriptor) {
        startServer(descriptor)
      }
    }
    for (provider in LspServerSupportProvider.EP_NAME.extensionList) provider.fileOpened(project, file, starter)
    for (server in servers) if (server.isSupportedFile(file)) server.sendDidOpen(file)
  }

  @Synchronized
  private fun startServer(descriptor: LspServerDescriptor) {
    if (servers.any { it.descriptor.javaClass == descriptor.javaClass }) return
    val server = LspServerImpl(project, descriptor)
    servers += server
    project.lifetimeDefinition.onTermination { server.stop() }
  }

  companion object {
    @JvmStatic
    fun getInstanceImpl(project: Project): LspServerManagerImpl = project.getService(LspServerManagerImpl::class.java)
  }
}

/** Passes the files opened in the project's editors to its server manager. */
internal class LspFileOpenedListener(private val project: Project) : FileEditorManagerListener {
  override fun fileOpened(source: FileEditorManager, file: VirtualFile) {
    LspServerManagerImpl.getInstanceImpl(project).fileOpened(file)
  }
}
