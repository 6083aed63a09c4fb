/*
 * Adapts a suspending action with no parameters into a block that takes a coroutine scope and
 * ignores it.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingRunFromSwingContextClosure(
    private val action: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    action()
  }
}
