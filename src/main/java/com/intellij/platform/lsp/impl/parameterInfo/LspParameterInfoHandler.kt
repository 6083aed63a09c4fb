/*
 * Supplies parameter hints for files opened on LSP servers. On creation it asks each eligible
 * server holding the file for signature help. The first non-empty answer and its server are stored
 * as the single item to show, and the whole file serves as the parameter owner. Each update asks
 * that stored server again at the current offset, then either removes the hint or moves the
 * current parameter index. Rendering reads the active signature from the stored response and
 * highlights the current parameter's label range.
 */
package com.intellij.platform.lsp.impl.parameterInfo

import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.lang.parameterInfo.CreateParameterInfoContext
import com.intellij.lang.parameterInfo.ParameterInfoHandler
import com.intellij.lang.parameterInfo.ParameterInfoUIContext
import com.intellij.lang.parameterInfo.UpdateParameterInfoContext
import com.intellij.openapi.project.DumbAware
import com.intellij.platform.lsp.api.customization.LspSignatureHelpDisabled
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

import org.eclipse.lsp4j.SignatureHelp
import org.eclipse.lsp4j.SignatureInformation

internal class LspParameterInfoHandler : ParameterInfoHandler<PsiElement, LspParameterInfoContext>, DumbAware {

  override fun findElementForParameterInfo(context: CreateParameterInfoContext): PsiElement? {
    if (context.file.project.isDefault) return null

    val uncommittedVirtualFile = context.file.virtualFile ?: return null
    // A VirtualFileWindow is replaced by its delegate, so server lookup and the request use that
    // file rather than the window.
    val virtualFile = (uncommittedVirtualFile as? VirtualFileWindow)?.delegate ?: uncommittedVirtualFile

    val servers = LspServerManagerImpl.getInstanceImpl(context.file.project).getServersWithThisFileOpen(virtualFile)

    // Servers are tried in order; the first one returning at least one signature wins and later
    // servers are not asked.
    for (server in servers) {
      // SignatureHelp functionality disabled or not supported for this LSP server?
      if (server.descriptor.lspCustomization.signatureHelpCustomizer is LspSignatureHelpDisabled || !server.supportsSignatureHelp(virtualFile)) {
        continue
      }
      // A null response skips to the next server, just like an empty signature list.
      val signatureHelp = server.requestExecutor.getSignatureHelp(virtualFile, context.offset) ?: continue

      if (signatureHelp.signatures.isNotEmpty()) {
        // Only this one item is shown, and the file itself is returned as owner, so
        // updateParameterInfo later compares its owner against the file.
        context.itemsToShow = arrayOf(LspParameterInfoContext(signatureHelp, server))
        return context.file
      }
    }

    return null
  }

  override fun findElementForUpdatingParameterInfo(context: UpdateParameterInfoContext): PsiElement? {
    val objectsToView = context.objectsToView
    // The hint stays as long as the item set at creation exists; changes of offset are handled in
    // updateParameterInfo.
    return if (objectsToView.isNotEmpty()) context.file else null
  }

  override fun showParameterInfo(element: PsiElement, context: CreateParameterInfoContext) {
    context.showHint(element, context.offset, this)
  }

  override fun updateParameterInfo(parameterOwner: PsiElement, context: UpdateParameterInfoContext) {
    // A different owner means the hint no longer belongs to this file, so it is closed.
    if (context.parameterOwner != parameterOwner) {
      context.removeHint()
      return
    }
    val lspContext = context.objectsToView?.firstOrNull() as? LspParameterInfoContext ?: return
    val uncommittedVirtualFile = context.file.virtualFile ?: return
    val virtualFile = (uncommittedVirtualFile as? VirtualFileWindow)?.delegate ?: uncommittedVirtualFile

    // Only the server saved at creation is asked; the new response sets the parameter index, while
    // updateUI still renders the signatures saved at creation.
    val signatureHelp = lspContext.server.requestExecutor.getSignatureHelp(virtualFile, context.offset)
    if (signatureHelp == null || signatureHelp.signatures.isEmpty()) {
      context.removeHint()
    }
    else {
      context.setCurrentParameter(getActiveParameterIndex(signatureHelp, context.offset, context.file))
    }
  }

  override fun updateUI(infoContext: LspParameterInfoContext?, context: ParameterInfoUIContext) {
    if (infoContext == null) {
      context.isUIComponentEnabled = false
      return
    }
    val signatureHelp = infoContext.signatureHelp

    // A missing activeSignature falls back to the first signature; an index past the list, e.g. 3
    // with two signatures, disables the popup.
    val activeSignature = signatureHelp.activeSignature ?: 0

    if (activeSignature >= signatureHelp.signatures.size) {
      context.isUIComponentEnabled = false
      return
    }

    val signatureInformation = signatureHelp.signatures[activeSignature]
    val parameterIndex = context.currentParameterIndex
    val text = signatureInformation.label

    if (text.isEmpty()) {
      context.isUIComponentEnabled = false
      return
    }

    val ranges = getParameterHighlightRanges(signatureInformation)
    // ranges holds a start/end pair per parameter, so parameter i uses entries 2i and 2i+1; with
    // three parameters (6 entries) index 2 reads entries 4 and 5, while index 3 fails the check
    // and -1 is passed for both bounds.
    val showSpecificParameter = ranges.size >= 2 && parameterIndex >= 0 && parameterIndex * 2 + 1 < ranges.size

    context.setupUIComponentPresentation(
      text,
      if (showSpecificParameter) ranges[parameterIndex * 2] else -1,
      if (showSpecificParameter) ranges[parameterIndex * 2 + 1] else -1,
      false,
      false,
      false,
      context.defaultParameterColor
    )
  }

  /**
   * Builds a flat array of offsets into signature.label, a start and an end for each parameter in
   * list order; a null parameter list yields an empty array.
   */
  private fun getParameterHighlightRanges(signature: SignatureInformation): IntArray {
    val parameters = signature.parameters ?: return intArrayOf()
    val ranges = mutableListOf<Int>()

    for (param in parameters) {
      val label = param.label
      if (label.isLeft) {
        val paramStr = label.left
        // A string label is located by its first occurrence in the signature label; for "foo(x,
        // y)" and label "y", start is 7 and end is 8.
        val start = signature.label.indexOf(paramStr)
        // A label not found in the signature keeps its slot with an empty pair.
        ranges.add(start)
        ranges.add(if (start >= 0) start + paramStr.length else -1)
      } else if (label.isRight) {
        // Range format.
        ranges.add(label.right.first)
        ranges.add(label.right.second)
      }
    }

    return ranges.toIntArray()
  }

  private fun getActiveParameterIndex(signatureHelp: SignatureHelp, offset: Int, file: PsiFile): Int {
    // The index comes only from the response's activeParameter, defaulting to 0 when the server
    // omits it.
    return signatureHelp.activeParameter ?: 0
  }
}
