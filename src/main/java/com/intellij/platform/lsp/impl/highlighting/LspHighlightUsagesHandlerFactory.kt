/*
 * Highlights usages at the caret by asking language servers for document highlights rather than
 * resolving PSI. The factory keeps servers that have this local, non-injected file open and allow
 * highlights. Its handler uses the file as the sole target, then sorts each server's ranges into
 * write and read usages.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.codeInsight.highlighting.HighlightUsagesHandlerBase
import com.intellij.codeInsight.highlighting.HighlightUsagesHandlerFactory
import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.DumbAware
import com.intellij.platform.lsp.api.customization.LspDocumentHighlightsSupport
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.util.getLsp4jPosition
import com.intellij.platform.lsp.util.getRangeInDocument
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.util.Consumer
import org.eclipse.lsp4j.DocumentHighlightKind

/**
 * Highlighting of the usages of the element under caret.
 */
internal class LspHighlightUsagesHandlerFactory : HighlightUsagesHandlerFactory, DumbAware {

  override fun createHighlightUsagesHandler(editor: Editor, psiFile: PsiFile): HighlightUsagesHandlerBase<PsiElement>? {
    val file = psiFile.virtualFile ?: return null
    if (file is VirtualFileWindow || !file.isInLocalFileSystem) return null  // do not support injections

    val project = psiFile.project
    val servers = LspServerManagerImpl.getInstanceImpl(project).getServersWithThisFileOpen(file)
      .filter { server -> shouldRequestHighlights(server, psiFile) }
    // With no qualifying server, this factory supplies no handler for the file.
    if (servers.isEmpty()) return null

    return object : HighlightUsagesHandlerBase<PsiElement>(editor, psiFile), DumbAware {
      /**
       * The caret position, not a PSI element, drives the request, so the file itself is the only
       * target.
       */
      override fun getTargets(): List<PsiElement> {
        return listOf(psiFile)
      }

      override fun selectTargets(targets: List<PsiElement>, selectionConsumer: Consumer<in List<PsiElement>>) {
        selectionConsumer.consume(targets.toMutableList())
      }

      override fun computeUsages(targets: MutableList<out PsiElement>) {
        val document = editor.document
        val caretOffset = editor.caretModel.offset
        // The caret offset becomes an LSP line and character position for the request.
        val position = document.getLsp4jPosition(caretOffset)

        // Results from all qualifying servers are merged, and a server returning null adds
        // nothing.
        val highlights = servers
          .flatMap { it.requestExecutor.getDocumentHighlightsCaching(file, position) ?: emptyList() }

        for (highlight in highlights) {
          // A highlight whose range cannot be mapped into the document is skipped.
          val rangeInDocument = document.getRangeInDocument(highlight.range) ?: continue
          if (highlight.kind == DocumentHighlightKind.Write)
            myWriteUsages.add(rangeInDocument)
          else
            myReadUsages.add(rangeInDocument)  // if highlight.kind is null, we also treat such highlight as read
        }
      }
    }
  }

  /**
   * A server qualifies only if its customizer is an LspDocumentHighlightsSupport, it supports
   * highlights for the file, and the customizer agrees to ask.
   */
  private fun shouldRequestHighlights(server: LspServerImpl, file: PsiFile): Boolean {
    val documentHighlightsSupport = (server.descriptor.lspCustomization.documentHighlightsCustomizer as? LspDocumentHighlightsSupport)
                                    ?: return false
    return server.supportsDocumentHighlights(file.virtualFile) &&
           documentHighlightsSupport.shouldAskServerForDocumentHighlights(file)
  }
}
