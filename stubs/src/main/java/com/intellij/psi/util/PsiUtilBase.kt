// Stand-in for the IDE platform's PSI helpers, written from this project's calls.
package com.intellij.psi.util

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

object PsiUtilBase {
  /** The stand-in IDE parses nothing: an editor shows a PSI file only if one was put on it under [PSI_FILE]. */
  val PSI_FILE = com.intellij.openapi.util.Key.create<PsiFile>("PSI_FILE")

  @JvmStatic
  fun getPsiFileInEditor(editor: Editor, project: Project): PsiFile? = editor.getUserData(PSI_FILE)?.takeIf { it.project === project }
}
