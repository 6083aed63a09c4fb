// Stand-in for the IDE platform's LSP server descriptor and server support provider, written from this
// project's calls: a descriptor says which files a language server supports, maps files to and from LSP
// URIs, starts the server's process and carries the customization; the support providers that plugin.xml
// registers start servers for an opened file.
package com.intellij.platform.lsp.api

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.customization.LspCustomization
import java.net.URI

abstract class LspServerDescriptor(val project: Project, val presentableName: String) {
  open val lspCustomization: LspCustomization = LspCustomization()

  abstract fun isSupportedFile(file: VirtualFile): Boolean

  /** Starts the language server; it speaks LSP over the process's standard streams. */
  abstract fun startServerProcess(): Process

  open fun getLanguageId(file: VirtualFile): String = "plaintext"

  fun getFileUri(file: VirtualFile): String = file.toNioPath().toUri().toString()

  fun findFileByUri(fileUri: String): VirtualFile? =
    runCatching { URI(fileUri) }.getOrNull()?.takeIf { it.scheme == "file" }?.let { LocalFileSystem.getInstance().findFileByPath(it.path) }

  override fun toString(): String = presentableName
}

interface LspServerSupportProvider {
  fun fileOpened(project: Project, file: VirtualFile, serverStarter: LspServerStarter)

  interface LspServerStarter {
    fun ensureServerStarted(descriptor: LspServerDescriptor)
  }

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<LspServerSupportProvider> = ExtensionPointName("com.intellij.platform.lsp.serverSupportProvider")
  }
}
