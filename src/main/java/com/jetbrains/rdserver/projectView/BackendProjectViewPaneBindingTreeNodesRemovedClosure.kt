/*
 * Stores a node, leaf flag and children, replaying them to the binding's removed-node handler when
 * invoked.
 */
package com.jetbrains.rdserver.projectView

/**
 * Handles node removal by delegating to [BackendProjectViewPaneBinding.treeNodesRemovedBackground].
 */
internal class BackendProjectViewPaneBindingTreeNodesRemovedClosure(
  private val binding: BackendProjectViewPaneBinding,
  private val node: Any,
  private val isLeaf: Boolean,
  private val children: List<BackendProjectViewPaneBinding.ChildInfo>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // Repeated invokes pass the same captured references again.
    binding.treeNodesRemovedBackground(node, isLeaf, children)
  }
}
