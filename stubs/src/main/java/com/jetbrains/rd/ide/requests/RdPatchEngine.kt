// Stand-in for the RPC platform's patch engine of a client session, written from this project's calls: it
// counts the client's patches not yet applied, and awaitNoPatches() waits until there are none. Changes pushed
// while a session is open accumulate in it; a session completes when it is closed (no wire, so closing is when
// the client would have applied it).
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.model.ChangeReason
import com.jetbrains.rd.ide.model.RdPatchItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CopyOnWriteArrayList

class RdPatchEngine {
  val pendingPatches = MutableStateFlow(0)

  suspend fun awaitNoPatches() {
    pendingPatches.first { it == 0 }
  }

  class PatchSession(val name: String, val changeReason: ChangeReason, val source: ClientSession) {
    val changes: MutableList<RdPatchItem> = CopyOnWriteArrayList()
    private val completed = CompletableDeferred<Unit>()

    internal fun complete() {
      completed.complete(Unit)
    }

    suspend fun awaitCompleted() {
      completed.await()
    }
  }

  class Token(val session: PatchSession)

  inner class ChangeScope {
    fun pushChange(step: RdPatchItem) {
      (currentSession ?: error("No patch session is open")).changes.add(step)
    }
  }

  @Volatile
  var currentSession: PatchSession? = null
    private set

  val currentChangeScope = ChangeScope()

  @Suppress("UNUSED_PARAMETER")
  fun openAccumulatingSession(useTransaction: Boolean, sessionName: String, changeReason: ChangeReason,
                              commandClass: Class<*>? = null, source: ClientSession): Token =
    Token(PatchSession(sessionName, changeReason, source).also { currentSession = it })

  @Suppress("UNUSED_PARAMETER")
  fun closeCurrentSession(description: String) {
    currentSession?.complete()
    currentSession = null
  }
}
