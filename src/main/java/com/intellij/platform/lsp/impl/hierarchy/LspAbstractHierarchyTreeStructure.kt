/*
 * Builds hierarchy tree children by asking an LSP server for items and wrapping each one in a node
 * descriptor. The base node expands into at most one root node, found from the position stored in
 * its fake element. Every other node expands through fetchItems. Each child keeps its parent's
 * server, takes the expanded node as its parent, and points its element at the item's selection
 * start.
 */
package com.intellij.platform.lsp.impl.hierarchy

import com.intellij.ide.hierarchy.HierarchyNodeDescriptor
import com.intellij.ide.hierarchy.HierarchyTreeStructure
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import org.eclipse.lsp4j.Position
import org.eclipse.lsp4j.TextDocumentIdentifier

/**
 * Abstract logic for building hierarchy trees for LSP servers.
 *
 * Subclasses implement [fetchItems] to fetch children for the expanded node
 * from a specific LSP provider, and [fetchRootItem] to obtain the root item.
 *
 * Node elements are [LspFakePsiElement] instances (see [toNodeDescriptor]).
 */
abstract class LspAbstractHierarchyTreeStructure(
  project: Project,
  baseDescriptor: LspHierarchyNodeDescriptor,
) : HierarchyTreeStructure(project, baseDescriptor) {
  override fun buildChildren(descriptor: HierarchyNodeDescriptor): Array<LspHierarchyNodeDescriptor> {
    // Nodes of other descriptor types get no children.
    if (descriptor !is LspHierarchyNodeDescriptor) return emptyArray()

    // The base node is never passed to fetchItems; its only child is the root item found at its
    // stored position.
    if (descriptor.isBase) return buildBaseChildren(descriptor)

    // Items whose URI maps to no file, or to a file without PSI, are dropped without notice, so
    // the result may be shorter than the fetched list.
    return fetchItems(descriptor)
      .mapNotNull { descriptor.toNodeDescriptor(it) }
      .toTypedArray()
  }

  protected abstract fun fetchItems(nodeDescriptor: LspHierarchyNodeDescriptor): List<Lsp4jHierarchyItem>
  protected abstract fun fetchRootItem(server: LspServerImpl, textDocument: TextDocumentIdentifier, position: Position): Lsp4jHierarchyItem?

  private fun buildBaseChildren(rootDescriptor: LspHierarchyNodeDescriptor): Array<LspHierarchyNodeDescriptor> {
    val psiFile = rootDescriptor.containingFile ?: return emptyArray()

    // When no root item is found, the tree shows only the base node.
    val rootItem = rootDescriptor.resolveRootItem() ?: return emptyArray()

    // The root child reuses the base node's file instead of resolving the item's URI as
    // toNodeDescriptor does.
    val descriptor = rootDescriptor.createNodeDescriptor(rootItem, psiFile)
    return arrayOf(descriptor)
  }

  private fun LspHierarchyNodeDescriptor.resolveRootItem(): Lsp4jHierarchyItem? {
    val file = containingFile?.virtualFile ?: return null
    // Only an LspFakePsiElement carries a position, so a base node built on any other element
    // yields no root.
    val fakeElement = psiElement as? LspFakePsiElement ?: return null
    val position = fakeElement.lsp4jPosition
    return fetchRootItem(server, server.getDocumentIdentifier(file), position)
  }

  private fun LspHierarchyNodeDescriptor.toNodeDescriptor(item: Lsp4jHierarchyItem): LspHierarchyNodeDescriptor? {
    val itemFile = findItemFile(item) ?: return null
    val psiFile = PsiManager.getInstance(myProject).findFile(itemFile) ?: return null
    return createNodeDescriptor(item, psiFile)
  }

  /**
   * Created descriptors are never base nodes, and each one takes the receiver as its parent.
   */
  private fun LspHierarchyNodeDescriptor.createNodeDescriptor(
    item: Lsp4jHierarchyItem,
    psiFile: PsiFile
  ): LspHierarchyNodeDescriptor =
    LspHierarchyNodeDescriptor(
      server,
      item,
      LspFakePsiElement(psiFile, item.selectionRange.start, item.name),
      this,
      false
    )

  private fun LspHierarchyNodeDescriptor.findItemFile(item: Lsp4jHierarchyItem): VirtualFile? {
    val uri = item.uri
    return server.descriptor.findFileByUri(uri)
  }
}
