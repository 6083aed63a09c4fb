// Stand-in for the IDE platform's hierarchy providers and browsers, written from this project's calls: a
// provider that plugin.xml registers finds the target at the place of invocation and makes a browser, whose
// tree structures are made for a hierarchy type over the target.
package com.intellij.ide.hierarchy

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

interface HierarchyProvider {
  fun getTarget(dataContext: DataContext): PsiElement?
  fun createHierarchyBrowser(target: PsiElement): HierarchyBrowser
  fun browserActivated(hierarchyBrowser: HierarchyBrowser)
}

interface HierarchyBrowser

abstract class CallHierarchyBrowserBase(protected val myProject: Project, private val element: PsiElement) : HierarchyBrowser {
  protected abstract fun createHierarchyTreeStructure(typeName: String, psiElement: PsiElement): HierarchyTreeStructure?

  /** The tree of the hierarchy [typeName] over the browser's element. */
  fun getTreeStructure(typeName: String): HierarchyTreeStructure? = createHierarchyTreeStructure(typeName, element)

  companion object {
    @JvmStatic
    fun getCallerType(): String = "Caller Methods"
  }
}
