/*
 * Runs session.childrenEx for each ActionGroup among the owner's actions concurrently in the
 * caller's scope, then joins the per-group child lists into one flat list.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * should live inside the couroutineScope to compute actual action inside it
 */
internal class CompositeIdWrapperGroupGetChildrenFlatListClosure1x1(
  private val owner: CompositeIdWrapperGroup,
  private val session: SuspendingUpdateSessionInternal,

  ) : suspend (CoroutineScope) -> List<AnAction> {
  override suspend fun invoke(scope: CoroutineScope): List<AnAction> {
    // Actions that are not groups are dropped. Groups with no groups present give an empty list.
    // awaitAll keeps list order, so children appear group by group in the owner's order.
    return owner.actions
      .filterIsInstance<ActionGroup>()
      .map { group -> scope.async { session.childrenEx(group) } }
      .awaitAll().flatten()
  }
}
