/*
 * Reports a model selection change for one node through the binding's publisher, passing the
 * binding along with the node, inside a suspending block that ignores its scope.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.util.treeView.AbstractTreeNode
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingSelectSuspendingClosure6(
    private val binding: BackendProjectViewPaneBinding,
    private val modelNode: AbstractTreeNode<*>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    binding.publisher().onModelSelectionChanged(binding, modelNode)
  }
}
