/*
 * Suspend function object that calls the binding's expandByPathSuspending with the captured path
 * string and hands back its Int.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure3x1(private val binding: BackendProjectViewPaneBinding,
                                                       private val path: String) : suspend (CoroutineScope) -> Int {
  override suspend fun invoke(scope: CoroutineScope): Int {
    return binding.expandByPathSuspending(path)
  }
}
