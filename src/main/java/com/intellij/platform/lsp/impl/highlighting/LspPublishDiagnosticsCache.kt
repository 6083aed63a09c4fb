/*
 * Orders lsp4j positions by line, then by character.
 */
package com.intellij.platform.lsp.impl.highlighting

import org.eclipse.lsp4j.Position

private fun Position.comparePositions(other: Position): Int {
  val lineDiff = line - other.line
  return if (lineDiff != 0) lineDiff else character - other.character
}
