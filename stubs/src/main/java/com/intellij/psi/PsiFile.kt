// Stand-in for the IDE platform's PSI file, written from this project's calls: the PSI of one virtual file
// of a project.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile

open class PsiFile(override val project: Project, val virtualFile: VirtualFile) : UserDataHolderBase(), PsiElement {
  override fun getParent(): PsiElement? = null
  override fun getContainingFile(): PsiFile = this
  override fun isValid(): Boolean = true
  override fun toString(): String = "PsiFile:${virtualFile.name}"
}
