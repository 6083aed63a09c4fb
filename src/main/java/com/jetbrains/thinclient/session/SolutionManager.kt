package com.jetbrains.thinclient.session

import com.jetbrains.rd.ide.model.Solution
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/** The host's solutions the thin client has taken, by their id, with the session that took each. */
class SolutionManager {
  val synced: MutableMap<Int, Pair<Solution, UUID>> = ConcurrentHashMap()

  fun sync(id: Int, solution: Solution, sessionId: UUID) {
    synced[id] = solution to sessionId
  }
}

/** Takes one of the host's solutions into the [solutionManager] for the session [sessionId]. */
class SolutionSyncAction(
  private val solutionManager: SolutionManager,
  private val entry: Map.Entry<Int, Solution>,
  private val sessionId: UUID,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    solutionManager.sync(entry.key, entry.value, sessionId)
  }
}
