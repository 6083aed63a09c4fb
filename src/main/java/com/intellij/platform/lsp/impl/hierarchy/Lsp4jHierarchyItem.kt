package com.intellij.platform.lsp.impl.hierarchy

import org.eclipse.lsp4j.Range
import org.eclipse.lsp4j.SymbolKind

/** An item of a hierarchy as a server gives it: the members that lsp4j's call and type hierarchy items share. */
interface Lsp4jHierarchyItem {
  val name: String
  val detail: String?
  val kind: SymbolKind
  val uri: String
  val selectionRange: Range
}
