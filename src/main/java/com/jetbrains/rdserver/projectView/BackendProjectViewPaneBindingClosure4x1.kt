/*
 * Suspend function object that passes the captured RdFileId to the binding's expandByIdSuspending
 * overload and returns its Int result.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure4x1(private val binding: BackendProjectViewPaneBinding,
                                                       private val fileId: RdFileId) : suspend (CoroutineScope) -> Int {
  /**
   * Scope is unused here.
   */
  override suspend fun invoke(scope: CoroutineScope): Int {
    return binding.expandByIdSuspending(fileId)
  }
}
