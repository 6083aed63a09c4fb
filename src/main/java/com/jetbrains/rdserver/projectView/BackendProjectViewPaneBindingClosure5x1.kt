/*
 * Suspend function object that hands the captured RdProjectViewNavigation request to the binding's
 * navigateSuspending and returns nothing.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure5x1(private val binding: BackendProjectViewPaneBinding,
                                                       private val navigationRequest: RdProjectViewNavigation) : suspend (CoroutineScope) -> Unit {
  /**
   * Only the captured fields are used; scope is ignored.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    binding.navigateSuspending(navigationRequest)
  }
}
