package com.intellij.platform.lsp.impl.hierarchy

import com.intellij.ide.hierarchy.CallHierarchyBrowserBase
import com.intellij.ide.hierarchy.HierarchyBrowser
import com.intellij.ide.hierarchy.HierarchyProvider
import com.intellij.ide.hierarchy.HierarchyTreeStructure
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.psi.PsiElement
import org.eclipse.lsp4j.CallHierarchyItem
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.TextDocumentIdentifier

/** A call hierarchy item of a server. */
internal class LspCallHierarchyItem(val callItem: CallHierarchyItem) : Lsp4jHierarchyItem {
  override val name: String get() = callItem.name
  override val detail: String? get() = callItem.detail
  override val kind get() = callItem.kind
  override val uri: String get() = callItem.uri
  override val selectionRange get() = callItem.selectionRange
}

/** The callers hierarchy: the root is the server's item at the caret, each node's children are its incoming calls. */
internal class LspCallHierarchyTreeStructure(project: Project, baseDescriptor: LspHierarchyNodeDescriptor) :
  LspAbstractHierarchyTreeStructure(project, baseDescriptor) {

  override fun fetchRootItem(server: LspServerImpl, textDocument: TextDocumentIdentifier, position: Position): Lsp4jHierarchyItem? =
    server.requestExecutor.prepareCallHierarchy(textDocument, position)?.firstOrNull()?.let(::LspCallHierarchyItem)

  override fun fetchItems(nodeDescriptor: LspHierarchyNodeDescriptor): List<Lsp4jHierarchyItem> {
    val item = nodeDescriptor.item as? LspCallHierarchyItem ?: return emptyList()
    return nodeDescriptor.server.requestExecutor.getIncomingCalls(item.callItem).orEmpty().map { LspCallHierarchyItem(it.from) }
  }
}

/** Offers the call hierarchy of the element at the editor's caret, from the first server that supports it. */
internal class LspCallHierarchyProvider : HierarchyProvider {
  override fun getTarget(dataContext: DataContext): PsiElement? =
    getTargetFromEditor(dataContext, SERVER_KEY) { server, file -> server.supportsCallHierarchy(file) }

  override fun createHierarchyBrowser(target: PsiElement): HierarchyBrowser = LspCallHierarchyBrowser(target)

  override fun browserActivated(hierarchyBrowser: HierarchyBrowser) {}

  companion object {
    val SERVER_KEY: Key<LspServerImpl> = Key.create("LSP call hierarchy server")
  }
}

internal class LspCallHierarchyBrowser(target: PsiElement) : CallHierarchyBrowserBase(target.project, target) {
  override fun createHierarchyTreeStructure(typeName: String, psiElement: PsiElement): HierarchyTreeStructure? {
    if (typeName != getCallerType()) return null
    val server = psiElement.getUserData(LspCallHierarchyProvider.SERVER_KEY) ?: return null
    return LspCallHierarchyTreeStructure(myProject, LspHierarchyNodeDescriptor(server, null, psiElement, null, true))
  }
}
