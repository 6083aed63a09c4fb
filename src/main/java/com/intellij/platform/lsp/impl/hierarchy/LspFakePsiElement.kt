/*
 * Stands in as a PSI element for a position inside a file, so hierarchy descriptors can carry an
 * LSP location. It reports its file as its parent, returns the given name, and always counts as
 * valid.
 */
package com.intellij.platform.lsp.impl.hierarchy

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.impl.FakePsiElement
import org.eclipse.lsp4j.Position

internal class LspFakePsiElement(
  val psiFile: PsiFile,
  val lsp4jPosition: Position,
  private var name: String = ""
) : FakePsiElement() {
  override fun getParent(): PsiElement {
    return psiFile
  }

  override fun getContainingFile(): PsiFile {
    return psiFile
  }

  override fun getName(): String {
    return name
  }

  override fun isValid(): Boolean {
    return true
  }
}
