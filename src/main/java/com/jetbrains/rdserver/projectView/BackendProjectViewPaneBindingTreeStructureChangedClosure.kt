package com.jetbrains.rdserver.projectView

/**
 * Handles complete tree structure changes by restarting the sync from [root].
 */
internal class BackendProjectViewPaneBindingTreeStructureChangedClosure(
  private val binding: BackendProjectViewPaneBinding,
  private val root: Any?
) : suspend () -> Unit {
  override suspend fun invoke() {
    binding.startSyncingSuspending(root!!)
  }
}
