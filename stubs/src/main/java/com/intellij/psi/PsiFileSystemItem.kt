// Stand-in for the IDE platform's PSI of files and folders, written from this project's calls.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile

interface PsiFileSystemItem : PsiElement {
  val virtualFile: VirtualFile
}

open class PsiDirectory(private val myProject: Project, override val virtualFile: VirtualFile) : UserDataHolderBase(), PsiFileSystemItem {
  override fun getProject(): Project = myProject
  override fun getParent(): PsiElement? = virtualFile.parent?.let { PsiDirectory(myProject, it) }
  override fun getContainingFile(): PsiFile? = null
  override fun isValid(): Boolean = true
  override fun equals(other: Any?): Boolean = other is PsiDirectory && other.virtualFile == virtualFile
  override fun hashCode(): Int = virtualFile.hashCode()
}
