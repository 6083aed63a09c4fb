// Stand-in for the IDE platform's typed-character handling, written from this project's calls: before a
// typed character goes into the document, each typed handler that plugin.xml registers may schedule a popup.
package com.intellij.codeInsight.editorActions

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

abstract class TypedHandlerDelegate {
  enum class Result { CONTINUE, STOP, DEFAULT }

  open fun checkAutoPopup(charTyped: Char, project: Project, editor: Editor, file: PsiFile): Result = Result.CONTINUE

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<TypedHandlerDelegate> = ExtensionPointName("com.intellij.typedHandler")
  }
}

object TypedHandler {
  /** Types [charTyped] at the caret of [editor]: asks the delegates first, stopping at one that answers STOP. */
  @JvmStatic
  fun type(project: Project, editor: Editor, file: PsiFile, charTyped: Char) {
    for (delegate in TypedHandlerDelegate.EP_NAME.extensionList) {
      if (delegate.checkAutoPopup(charTyped, project, editor, file) == TypedHandlerDelegate.Result.STOP) break
    }
    val offset = editor.caretModel.offset
    editor.document.insertString(offset, charTyped.toString())
    editor.caretModel.moveToOffset(offset + 1)
  }
}
