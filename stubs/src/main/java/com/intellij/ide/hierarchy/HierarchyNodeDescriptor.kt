// Stand-in for the IDE platform's hierarchy node descriptor, written from this project's calls: a node of a
// hierarchy tree over a PSI element, with its label and icon.
package com.intellij.ide.hierarchy

import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.util.CompositeAppearance
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import java.awt.Color
import javax.swing.Icon

open class HierarchyNodeDescriptor(
  protected val myProject: Project,
  val parentDescriptor: HierarchyNodeDescriptor?,
  element: PsiElement,
  protected val myIsBase: Boolean,
) {
  val psiElement: PsiElement? = element
  val project: Project get() = myProject
  val containingFile: PsiFile? get() = psiElement?.getContainingFile()

  protected var myName: String? = null
  protected var myHighlightedText: CompositeAppearance = CompositeAppearance()
  val highlightedText: CompositeAppearance get() = myHighlightedText

  var icon: Icon? = null
    private set

  /** Updates the icon; true when the presentation changed. */
  open fun update(): Boolean {
    val old = icon
    icon = psiElement?.let { getIcon(it) }
    return icon != old
  }

  protected open fun getIcon(element: PsiElement): Icon? = null

  override fun toString(): String = myName ?: ""

  companion object {
    @JvmStatic
    fun getPackageNameAttributes(): TextAttributes = TextAttributes(Color.GRAY)
  }
}
