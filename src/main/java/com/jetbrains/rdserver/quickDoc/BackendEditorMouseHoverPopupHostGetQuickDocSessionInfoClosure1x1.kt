/*
 * Computes the hover target's presentation, then has the host register the target's pointer and
 * build the client's element info from it.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo

import kotlinx.coroutines.CoroutineScope

internal class BackendEditorMouseHoverPopupHostGetQuickDocSessionInfoClosure1x1(
  private val host: BackendEditorMouseHoverPopupHost,
  private val targetPointer: Pointer<out DocumentationTarget>,
  private val target: DocumentationTarget,
) : suspend (CoroutineScope) -> QuickDocElementInfo? {

  override suspend fun invoke(scope: CoroutineScope): QuickDocElementInfo? {
    // This runs before registration, so an id is stored only once the text and location exist.
    val targetPresentation = target.computePresentation()
    return host.computeQuickDocElementInfo(scope, targetPointer, targetPresentation)
  }
}
