// Stand-in for the IDE platform's icon helper, written from this project's calls: a file's icon is the folder
// icon for a directory and the plain file icon otherwise (no file types, no decorations by flags).
package com.intellij.util

import com.intellij.icons.AllIcons
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import javax.swing.Icon

object IconUtil {
  @JvmStatic
  @Suppress("UNUSED_PARAMETER")
  fun getIcon(file: VirtualFile, flags: Int, project: Project?): Icon =
    if (file.isDirectory) AllIcons.Nodes.Folder else AllIcons.FileTypes.Any_type
}
