// Stand-in for the IDE platform's PSI file, written from this project's calls: the PSI of one virtual file
// of a project, over the file's document.
package com.intellij.psi

import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile

open class PsiFile(private val myProject: Project, override val virtualFile: VirtualFile) : UserDataHolderBase(), PsiFileSystemItem {
  override fun getProject(): Project = myProject
  val containingDirectory: PsiDirectory? get() = virtualFile.parent?.let { PsiDirectory(myProject, it) }
  val document: Document get() = FileDocumentManager.getInstance().getDocument(virtualFile)!!

  override fun getParent(): PsiElement? = null
  override fun getContainingFile(): PsiFile = this
  override fun isValid(): Boolean = true
  override fun toString(): String = "PsiFile:${virtualFile.name}"
}
