/*
 * Opens the parameter-info popup automatically when a typed character is a signature-help trigger
 * for a server holding the file. For the host of the editor's file, each open server whose
 * customization is LspSignatureHelpSupport is checked. The character must be among that server's
 * trigger characters, and the customization must accept it. The first match schedules the popup
 * through AutoPopupController and ends the loop. Every path returns CONTINUE, so the typed
 * character is never consumed.
 */
package com.intellij.platform.lsp.impl.parameterInfo

import com.intellij.codeInsight.AutoPopupController
import com.intellij.codeInsight.editorActions.TypedHandlerDelegate
import com.intellij.injected.editor.VirtualFileWindow
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.project.Project
import com.intellij.platform.lsp.api.customization.LspSignatureHelpSupport
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.psi.PsiFile

internal class LspParameterInfoTypedHandler : TypedHandlerDelegate(), DumbAware {

  override fun checkAutoPopup(charTyped: Char, project: Project, editor: Editor, file: PsiFile): Result {
    if (project.isDefault) return Result.CONTINUE

    val uncommittedVirtualFile = file.virtualFile ?: return Result.CONTINUE
    val virtualFile = (uncommittedVirtualFile as? VirtualFileWindow)?.delegate ?: uncommittedVirtualFile

    val servers = LspServerManagerImpl.getInstanceImpl(project).getServersWithThisFileOpen(virtualFile)

    for (server in servers) {
      // LSP server may have a non-default customization of the signatureHelp capability
      val customization = server.descriptor.lspCustomization.signatureHelpCustomizer

      if (customization is LspSignatureHelpSupport) {
        val triggerCharacters = server.getSignatureHelpTriggerCharacters(virtualFile)

        // A null trigger list makes the comparison false, so such a server never opens the popup.
        if (triggerCharacters?.contains(charTyped.toString()) == true && customization.isTriggerCharacterRespected(charTyped)) {
          AutoPopupController.getInstance(project).autoPopupParameterInfo(editor, null)
          return Result.CONTINUE
        }
      }
    }

    return Result.CONTINUE
  }
}
