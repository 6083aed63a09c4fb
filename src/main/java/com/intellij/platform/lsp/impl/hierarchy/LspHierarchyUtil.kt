/*
 * Turns the editor caret into the starting element of an LSP hierarchy. It picks a running server
 * that supports the file and passes the caller's predicate, then converts the caret offset into an
 * LSP position. It returns a fake element that holds this position and stores the server under the
 * caller's key.
 */
package com.intellij.platform.lsp.impl.hierarchy

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.util.Key
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.LspServerManagerImpl
import com.intellij.platform.lsp.util.getLsp4jPosition
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiElement
import com.intellij.openapi.project.Project

fun getTargetFromEditor(
  dataContext: DataContext,
  serverKey: Key<LspServerImpl>,
  serverPredicate: (LspServerImpl, VirtualFile) -> Boolean,
): PsiElement? {
  val project = CommonDataKeys.PROJECT.getData(dataContext) ?: return null
  val editor = CommonDataKeys.EDITOR.getData(dataContext) ?: return null

  val offset = editor.caretModel.offset
  val psiFile = PsiDocumentManager.getInstance(project).getPsiFile(editor.document) ?: return null

  val file = psiFile.virtualFile
  val server = findSupportingServer(project, file, serverPredicate)

  // Without a matching server, no element is returned, so no hierarchy can start from this caret.
  if (server == null) return null

  val position = getLsp4jPosition(editor.document, offset)

  // The element gets no name here. Its position is what resolveRootItem reads when this element is
  // the base node's element.
  val fakeElement = LspFakePsiElement(psiFile, position)
  fakeElement.putUserData(serverKey, server)

  return fakeElement
}

fun findSupportingServer(
  project: Project,
  file: VirtualFile,
  serverPredicate: (LspServerImpl, VirtualFile) -> Boolean,
): LspServerImpl? {
  // Among the servers that support the file, the first one to pass the predicate is chosen, in the
  // order allRunningServers returns them; if none passes, the result is null.
  return LspServerManagerImpl.getInstanceImpl(project).allRunningServers
    .filter { it.isSupportedFile(file) }
    .firstOrNull { serverPredicate(it, file) }
}
