// Stand-in for the IDE platform's auto-popup controller, written from this project's calls: a project
// service that schedules parameter info for an editor on the EDT.
package com.intellij.codeInsight

import com.intellij.codeInsight.hint.ShowParameterInfoHandler
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiElement

class AutoPopupController(private val project: Project) {
  fun autoPopupParameterInfo(editor: Editor, highlightedMethod: PsiElement?) {
    ApplicationManager.getApplication().invokeLater {
      val file = PsiDocumentManager.getInstance(project).getPsiFile(editor.document) ?: return@invokeLater
      ShowParameterInfoHandler.invoke(project, editor, file)
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): AutoPopupController = project.getService(AutoPopupController::class.java)
  }
}
