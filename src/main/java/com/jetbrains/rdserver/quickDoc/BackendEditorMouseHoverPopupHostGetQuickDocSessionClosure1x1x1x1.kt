/*
 * Resolves a link clicked in a shown target's documentation, as the body of getQuickDocSession's
 * coroutine scope.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class BackendEditorMouseHoverPopupHostGetQuickDocSessionClosure1x1x1x1(
  private val targetPointer: Pointer<out DocumentationTarget>,
  private val url: String,
  private val host: BackendEditorMouseHoverPopupHost,
) : suspend (CoroutineScope) -> QuickDocElementInfo? {

  // Resolves the link under the current client's context
  override suspend fun invoke(scope: CoroutineScope): QuickDocElementInfo? {
    // The scope passed in is unused. withContext supplies its own scope, which is the one
    // computeQuickDocElementInfo checks for activity, and it carries the caller's ClientId into
    // the link handling.
    return withContext(ClientId.current.asContextElement()) {
      quickDocSessionLink(this, targetPointer, url, host)
    }
  }
}
