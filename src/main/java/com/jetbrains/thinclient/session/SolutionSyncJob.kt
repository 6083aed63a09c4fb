/*
 * Packages one solution entry, its manager and the session id as a suspend job whose invocation
 * runs a SolutionSyncAction.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.lifetimedCoroutineScope
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal class SolutionSyncJob(
  private val lifetime: Lifetime,
  private val solutionManager: SolutionManager,
  private val entry: Map.Entry<Int, Solution>,
  private val sessionId: UUID,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The action runs in a scope bound to lifetime, not to the scope passed in, so the sync
    // follows that lifetime.
    lifetime.lifetimedCoroutineScope(SolutionSyncAction(solutionManager, entry, sessionId))
  }
}
