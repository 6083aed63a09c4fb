/*
 * Navigates every given project view node, passing on the request's focus flag, inside a
 * suspending block that ignores its coroutine scope.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.application.writeIntentReadAction
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingNavigateSuspendingClosure3(
    private val modelNodes: List<AbstractTreeNode<*>>,
    private val navigationRequest: RdProjectViewNavigation,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // One write-intent read action covers all the nodes, and an empty list navigates nothing.
    writeIntentReadAction {
      modelNodes.forEach {
        it.navigate(navigationRequest.requestFocus)
      }
    }
  }
}
