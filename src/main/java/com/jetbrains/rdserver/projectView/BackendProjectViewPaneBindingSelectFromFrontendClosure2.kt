/*
 * Asks a select-in target to select the given file context, inside a suspending block that ignores
 * its coroutine scope. The stored focus flag goes straight to selectIn.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInTarget
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingSelectFromFrontendClosure2(
    private val selectInTarget: SelectInTarget,
    private val context: FileSelectInContext,
    private val requestFocus: Boolean,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    selectInTarget.selectIn(context, requestFocus)
  }
}
