package com.intellij.platform.lsp.impl

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.api.LspServerDescriptor
import org.eclipse.lsp4j.ClientCapabilities
import org.eclipse.lsp4j.DidChangeTextDocumentParams
import org.eclipse.lsp4j.DidOpenTextDocumentParams
import org.eclipse.lsp4j.InitializeParams
import org.eclipse.lsp4j.InitializedParams
import org.eclipse.lsp4j.MessageActionItem
import org.eclipse.lsp4j.MessageParams
import org.eclipse.lsp4j.PublishDiagnosticsParams
import org.eclipse.lsp4j.ServerCapabilities
import org.eclipse.lsp4j.ShowMessageRequestParams
import org.eclipse.lsp4j.TextDocumentContentChangeEvent
import org.eclipse.lsp4j.TextDocumentIdentifier
import org.eclipse.lsp4j.TextDocumentItem
import org.eclipse.lsp4j.VersionedTextDocumentIdentifier
import org.eclipse.lsp4j.launch.LSPLauncher
import org.eclipse.lsp4j.services.LanguageClient
import org.eclipse.lsp4j.services.LanguageServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * A running language server of a project: started from its descriptor's process, initialized, told of the
 * documents it has open (each change is sent, whole, before the next request), and asked through
 * [requestExecutor].
 */
class LspServerImpl internal constructor(val project: Project, val descriptor: LspServerDescriptor) {
  private val process: Process = descriptor.startServerProcess()
  private val launcher = LSPLauncher.createClientLauncher(Client(), process.inputStream, process.outputStream)
  internal val languageServer: LanguageServer = launcher.remoteProxy

  /** Document text last sent for each open file, with its version. */
  private val openFiles = ConcurrentHashMap<VirtualFile, Pair<Int, String>>()

  private val capabilities: ServerCapabilities

  val requestExecutor: LspRequestExecutor = LspRequestExecutor(this)

  init {
    launcher.startListening()
    val params = InitializeParams().apply {
      processId = ProcessHandle.current().pid().toInt()
      capabilities = ClientCapabilities()
    }
    capabilities = try {
      languageServer.initialize(params).get(TIMEOUT_SECONDS, TimeUnit.SECONDS).capabilities
    }
    catch (e: Exception) {
      process.destroy()
      throw e
    }
    languageServer.initialized(InitializedParams())
  }

  fun isSupportedFile(file: VirtualFile): Boolean = descriptor.isSupportedFile(file)

  fun getDocumentIdentifier(file: VirtualFile): TextDocumentIdentifier = TextDocumentIdentifier(descriptor.getFileUri(file))

  fun supportsDocumentHighlights(file: VirtualFile): Boolean =
    capabilities.documentHighlightProvider?.let { it.isRight || it.left == true } ?: false

  fun supportsSignatureHelp(file: VirtualFile): Boolean = capabilities.signatureHelpProvider != null

  fun getSignatureHelpTriggerCharacters(file: VirtualFile): List<String>? = capabilities.signatureHelpProvider?.triggerCharacters

  fun supportsCallHierarchy(file: VirtualFile): Boolean =
    capabilities.callHierarchyProvider?.let { it.isRight || it.left == true } ?: false

  internal fun isFileOpened(file: VirtualFile): Boolean = openFiles.containsKey(file)

  /** Tells the server that [file] is open, with its document's text. */
  internal fun sendDidOpen(file: VirtualFile) {
    val text = FileDocumentManager.getInstance().getDocument(file)?.text ?: return
    if (openFiles.putIfAbsent(file, 1 to text) != null) return
    val item = TextDocumentItem(descriptor.getFileUri(file), descriptor.getLanguageId(file), 1, text)
    languageServer.textDocumentService.didOpen(DidOpenTextDocumentParams(item))
  }

  /** Sends the whole text of [file]'s document if it changed since it was last sent; returns its version. */
  @Synchronized
  internal fun syncDocument(file: VirtualFile): Int? {
    val (version, sent) = openFiles[file] ?: return null
    val text = FileDocumentManager.getInstance().getDocument(file)?.text ?: return version
    if (text == sent) return version
    openFiles[file] = version + 1 to text
    val id = VersionedTextDocumentIdentifier(descriptor.getFileUri(file), version + 1)
    languageServer.textDocumentService.didChange(DidChangeTextDocumentParams(id, listOf(TextDocumentContentChangeEvent(text))))
    return version + 1
  }

  /** The answer to [request], or null when the server fails it or does not answer in time. */
  internal fun <T> await(request: CompletableFuture<T>): T? =
    try {
      request.get(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }
    catch (e: Exception) {
      LOG.warn("$descriptor: request failed: $e")
      null
    }

  internal fun stop() {
    runCatching { languageServer.shutdown().get(TIMEOUT_SECONDS, TimeUnit.SECONDS); languageServer.exit() }
    process.destroy()
  }

  override fun toString(): String = "LspServer($descriptor)"

  private inner class Client : LanguageClient {
    override fun telemetryEvent(`object`: Any?) {}
    override fun publishDiagnostics(diagnostics: PublishDiagnosticsParams?) {}
    override fun showMessage(messageParams: MessageParams) = LOG.info("$descriptor: ${messageParams.message}")
    override fun showMessageRequest(requestParams: ShowMessageRequestParams): CompletableFuture<MessageActionItem?> =
      CompletableFuture.completedFuture(null)
    override fun logMessage(message: MessageParams) = LOG.info("$descriptor: ${message.message}")
  }

  companion object {
    private val LOG = logger<LspServerImpl>()
    private const val TIMEOUT_SECONDS = 10L
  }
}
