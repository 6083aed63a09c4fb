// Stand-in for the IDE platform's PSI, written from this project's calls: elements of a project, and the
// files and folders among them over virtual files.
package com.intellij.psi

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

interface PsiElement {
  val project: Project
  val containingFile: PsiFile?
}

interface PsiFileSystemItem : PsiElement {
  val virtualFile: VirtualFile
}

open class PsiDirectory(override val project: Project, override val virtualFile: VirtualFile) : PsiFileSystemItem {
  override val containingFile: PsiFile? get() = null
}

open class PsiFile(override val project: Project, val document: Document,
                   override val virtualFile: VirtualFile = VirtualFile("/dev/null")) : PsiFileSystemItem {
  override val containingFile: PsiFile get() = this
  val containingDirectory: PsiDirectory?
    get() = virtualFile.path.substringBeforeLast('/', "").ifEmpty { null }?.let { PsiDirectory(project, VirtualFile(it, true)) }
}
