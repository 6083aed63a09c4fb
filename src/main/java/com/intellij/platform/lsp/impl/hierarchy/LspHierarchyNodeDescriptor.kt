/*
 * Describes one node of an LSP hierarchy tree and takes its label, icon and navigation target from
 * the lsp4j item it holds. A node with a null item draws nothing new, cannot navigate and has no
 * icon. Its label is the item name, followed by the detail text in package-name styling when that
 * text is not blank.
 */
package com.intellij.platform.lsp.impl.hierarchy

import com.intellij.ide.hierarchy.HierarchyNodeDescriptor
import com.intellij.openapi.roots.ui.util.CompositeAppearance
import com.intellij.platform.lsp.impl.LspServerImpl
import com.intellij.platform.lsp.impl.navigation.navigateToLspPosition
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiElement
import javax.swing.Icon

class LspHierarchyNodeDescriptor(
  internal val server: LspServerImpl,
  internal val item: Lsp4jHierarchyItem?,
  element: PsiElement,
  parentDescriptor: HierarchyNodeDescriptor?,
  internal val isBase: Boolean
) : HierarchyNodeDescriptor(server.project, parentDescriptor, element, isBase), Navigatable {

  override fun update(): Boolean {
    super.update()

    val item = item ?: return false

    // The old appearance is kept only so the return value can report whether the label changed.
    val oldText = myHighlightedText
    myHighlightedText = CompositeAppearance()

    myHighlightedText.ending.addText(item.name)

    val detailText = item.detail
    if (!detailText.isNullOrBlank()) {
      myHighlightedText.ending.addText(" : $detailText", HierarchyNodeDescriptor.getPackageNameAttributes())
    }
    // The plain text of the label also becomes the node name.
    myName = myHighlightedText.text

    return myHighlightedText != oldText
  }

  override fun canNavigate(): Boolean {
    val item = item ?: return false
    // Navigation is offered for any non-empty URI, even if navigate later finds no file for it and
    // does nothing.
    return item.uri.length > 0
  }

  override fun navigate(requestFocus: Boolean) {
    val item = item ?: return
    val file = server.descriptor.findFileByUri(item.uri) ?: return
    navigateToLspPosition(file, project, item.selectionRange.start, requestFocus)
  }

  override fun getIcon(element: PsiElement): Icon? {
    val item = item ?: return null
    return server.descriptor.lspCustomization.symbolKindCustomizer.getIcon(item.kind)
  }
}
