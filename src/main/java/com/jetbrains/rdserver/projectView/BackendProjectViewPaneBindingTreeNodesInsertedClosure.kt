/*
 * Stores a node, leaf flag and children, replaying them to the binding's inserted-node handler
 * when invoked.
 */
package com.jetbrains.rdserver.projectView

/**
 * Handles node insertions by delegating to [BackendProjectViewPaneBinding.treeNodesInsertedBackground].
 */
internal class BackendProjectViewPaneBindingTreeNodesInsertedClosure(
  private val binding: BackendProjectViewPaneBinding,
  private val node: Any,
  private val isLeaf: Boolean,
  private val children: List<BackendProjectViewPaneBinding.ChildInfo>,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // Repeated invokes pass the same captured references again.
    binding.treeNodesInsertedBackground(node, isLeaf, children)
  }
}
