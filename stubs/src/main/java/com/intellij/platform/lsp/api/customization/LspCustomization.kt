// Stand-in for the IDE platform's LSP customization types, written from this project's calls: how a server's
// document highlights, signature help and symbol kinds are used; by default each is supported.
package com.intellij.platform.lsp.api.customization

import com.intellij.psi.PsiFile
import org.eclipse.lsp4j.SymbolKind
import javax.swing.Icon

open class LspCustomization {
  open val documentHighlightsCustomizer: LspDocumentHighlightsCustomizer = LspDocumentHighlightsSupport()
  open val signatureHelpCustomizer: LspSignatureHelpCustomizer = LspSignatureHelpSupport()
  open val symbolKindCustomizer: LspSymbolKindCustomizer = LspSymbolKindCustomizer()
}

abstract class LspDocumentHighlightsCustomizer

open class LspDocumentHighlightsSupport : LspDocumentHighlightsCustomizer() {
  open fun shouldAskServerForDocumentHighlights(file: PsiFile): Boolean = true
}

object LspDocumentHighlightsDisabled : LspDocumentHighlightsCustomizer()

abstract class LspSignatureHelpCustomizer

open class LspSignatureHelpSupport : LspSignatureHelpCustomizer() {
  open fun isTriggerCharacterRespected(charTyped: Char): Boolean = true
}

object LspSignatureHelpDisabled : LspSignatureHelpCustomizer()

open class LspSymbolKindCustomizer {
  /** No icons are shipped here, so no kind has one. */
  open fun getIcon(symbolKind: SymbolKind): Icon? = null
}
