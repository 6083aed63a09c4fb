// Stand-in for the IDE platform's PSI core helpers, written from this project's calls.
package com.intellij.psi.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFileSystemItem

object PsiUtilCore {
  /** The stand-in IDE parses nothing: a folder is found as a PSI directory, a file as nothing. */
  @JvmStatic
  fun findFileSystemItem(project: Project?, file: VirtualFile): PsiFileSystemItem? =
    if (project != null && file.isDirectory) PsiDirectory(project, file) else null
}
