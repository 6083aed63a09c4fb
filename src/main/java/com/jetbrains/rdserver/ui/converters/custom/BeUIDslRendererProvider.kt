/*
 * Supplies list cell renderers for UI DSL rows, returning a BeUIDslListRowRenderer when the
 * current client is not local and the inherited default renderer otherwise.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import javax.swing.ListCellRenderer

class BeUIDslRendererProvider : DefaultUiDslRendererProvider() {
  override fun <T : Any> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> {
    return if (isApplicable()) BeUIDslListRowRenderer(renderContent) else super.getLcrRenderer(renderContent) // default behaviour
  }

  /**
   * Checked on every call, so each renderer matches whichever client is current when it is
   * requested.
   */
  private fun isApplicable(): Boolean = !ClientId.isCurrentlyUnderLocalId
}
