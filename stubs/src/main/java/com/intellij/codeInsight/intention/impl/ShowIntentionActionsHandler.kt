// Stand-in for the IDE platform's handler that runs a chosen intention in an editor, written from this project's calls.
package com.intellij.codeInsight.intention.impl

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiFile

class ShowIntentionActionsHandler {
  companion object {
    /** The intentions the stand-in IDE ran, with the name shown for each. */
    val invoked: MutableList<Pair<IntentionAction, String>> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic
    fun chooseActionAndInvoke(file: PsiFile, editor: Editor?, action: IntentionAction, text: String): Boolean {
      invoked += action to text
      return true
    }
  }
}
