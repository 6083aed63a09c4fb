// Stand-in for the IDE platform's PSI element, written from this project's calls.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

interface PsiElement {
  val project: Project
  fun getParent(): PsiElement?
  fun getContainingFile(): PsiFile?
  fun isValid(): Boolean
  fun <T> putUserData(key: Key<T>, value: T?)
  fun <T> getUserData(key: Key<T>): T?
}
