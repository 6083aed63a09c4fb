// Stand-in for the IDE platform's base of PSI elements that stand in no file range, written from this
// project's calls.
package com.intellij.psi.impl

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

abstract class FakePsiElement : UserDataHolderBase(), PsiElement {
  override fun getProject(): Project = getParent()!!.project
  override fun getContainingFile(): PsiFile? = getParent()?.getContainingFile()
  override fun isValid(): Boolean = getParent()?.isValid() ?: false
  open fun getName(): String? = null
}
