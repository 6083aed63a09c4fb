package com.intellij.platform.lsp.impl.navigation

import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.OpenFileDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.util.getOffsetInDocument
import org.eclipse.lsp4j.Position

/** Opens [file] in an editor with the caret at the LSP [position]. */
fun navigateToLspPosition(file: VirtualFile, project: Project, position: Position, requestFocus: Boolean) {
  // the LSP character counts the line's characters, where a descriptor's column counts a tab as several
  val offset = FileDocumentManager.getInstance().getDocument(file)?.getOffsetInDocument(position)
  (if (offset != null) OpenFileDescriptor(project, file, offset)
   else OpenFileDescriptor(project, file, position.line, position.character)).navigate(requestFocus)
}
