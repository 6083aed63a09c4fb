/*
 * Suspend function object forwarding to the binding's expandByIdSuspending with the captured
 * integer id.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure2x1(private val binding: BackendProjectViewPaneBinding,
                                                       private val id: Int) : suspend (CoroutineScope) -> Unit {
  /**
   * The passed scope goes unused.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    binding.expandByIdSuspending(id)
  }
}
