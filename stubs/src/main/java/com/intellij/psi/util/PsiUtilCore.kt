// Stand-in for the IDE platform's PSI core helpers, written from this project's calls.
package com.intellij.psi.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFileSystemItem

object PsiUtilCore {
  @JvmStatic
  fun findFileSystemItem(project: Project?, file: VirtualFile): PsiFileSystemItem? = when {
    project == null -> null
    file.isDirectory -> PsiDirectory(project, file)
    else -> com.intellij.psi.PsiManager.getInstance(project).findFile(file)
  }
}
