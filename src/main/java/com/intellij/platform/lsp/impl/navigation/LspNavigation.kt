package com.intellij.platform.lsp.impl.navigation

import com.intellij.openapi.fileEditor.OpenFileDescriptor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import org.eclipse.lsp4j.Position

/** Opens [file] in an editor with the caret at the LSP [position]. */
fun navigateToLspPosition(file: VirtualFile, project: Project, position: Position, requestFocus: Boolean) {
  OpenFileDescriptor(project, file, position.line, position.character).navigate(requestFocus)
}
