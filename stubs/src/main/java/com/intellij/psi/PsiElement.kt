// Stand-in for the IDE platform's PSI element, written from this project's calls.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolder

interface PsiElement : UserDataHolder {
  val project: Project
  fun getParent(): PsiElement?
  fun getContainingFile(): PsiFile?
  fun isValid(): Boolean
}
