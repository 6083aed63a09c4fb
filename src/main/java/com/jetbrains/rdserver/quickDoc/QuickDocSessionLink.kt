/*
 * Follows a link in a shown target's documentation and registers the target the link leads to.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.impl.InternalLinkResult
import com.intellij.platform.backend.documentation.impl.handleLink
import com.jetbrains.rd.ide.model.QuickDocElementInfo

import kotlinx.coroutines.CoroutineScope

internal suspend fun quickDocSessionLink(
  scope: CoroutineScope,
  targetPointer: Pointer<out DocumentationTarget>,
  url: String,
  host: BackendEditorMouseHoverPopupHost,
): QuickDocElementInfo? {
  val result = handleLink(targetPointer, url)
  // Only a request for another target gives an element; any other link result returns null and
  // stores nothing.
  if (result !is InternalLinkResult.Request) {
    return null
  }
  val request = result.request
  // The linked target gets a fresh id, not the id the link came from.
  return host.computeQuickDocElementInfo(scope, request.targetPointer, request.presentation)
}
