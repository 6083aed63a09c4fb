package com.intellij.platform.lsp.impl

import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.util.getLsp4jPosition
import org.eclipse.lsp4j.CallHierarchyIncomingCall
import org.eclipse.lsp4j.CallHierarchyIncomingCallsParams
import org.eclipse.lsp4j.CallHierarchyItem
import org.eclipse.lsp4j.CallHierarchyPrepareParams
import org.eclipse.lsp4j.DocumentHighlight
import org.eclipse.lsp4j.DocumentHighlightParams
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.SignatureHelp
import org.eclipse.lsp4j.SignatureHelpParams
import org.eclipse.lsp4j.TextDocumentIdentifier

/** The requests sent to one server; each first sends the file's unsent document changes. */
class LspRequestExecutor internal constructor(private val server: LspServerImpl) {
  private var cachedHighlights: Pair<Triple<VirtualFile, Int, Position>, List<DocumentHighlight>?>? = null

  /** The highlights at [position], asked again only after the document or the position changed. */
  @Synchronized
  fun getDocumentHighlightsCaching(file: VirtualFile, position: Position): List<DocumentHighlight>? {
    val version = server.syncDocument(file) ?: return null
    val key = Triple(file, version, position)
    cachedHighlights?.let { (cachedKey, highlights) -> if (cachedKey == key) return highlights }
    val params = DocumentHighlightParams(server.getDocumentIdentifier(file), position)
    val highlights = server.await(server.languageServer.textDocumentService.documentHighlight(params))
    cachedHighlights = key to highlights
    return highlights
  }

  fun getSignatureHelp(file: VirtualFile, offset: Int): SignatureHelp? {
    server.syncDocument(file) ?: return null
    val document = FileDocumentManager.getInstance().getDocument(file) ?: return null
    val params = SignatureHelpParams(server.getDocumentIdentifier(file), getLsp4jPosition(document, offset))
    return server.await(server.languageServer.textDocumentService.signatureHelp(params))
  }

  fun prepareCallHierarchy(textDocument: TextDocumentIdentifier, position: Position): List<CallHierarchyItem>? {
    server.descriptor.findFileByUri(textDocument.uri)?.let { server.syncDocument(it) }
    return server.await(server.languageServer.textDocumentService.prepareCallHierarchy(CallHierarchyPrepareParams(textDocument, position)))
  }

  fun getIncomingCalls(item: CallHierarchyItem): List<CallHierarchyIncomingCall>? =
    server.await(server.languageServer.textDocumentService.callHierarchyIncomingCalls(CallHierarchyIncomingCallsParams(item)))
}
