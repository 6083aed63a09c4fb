// Stand-in for the RPC platform's split-component API, written from this project's calls: the host tells
// when it disposes a split component; with no host here, none is ever disposed.
package com.jetbrains.rd.platform.codeWithMe.rpc

import com.intellij.ui.split.SplitComponentId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class SplitComponentApi private constructor() {
  /** Completes when the host disposes the component [id]. */
  suspend fun subscribeOnDispose(id: SplitComponentId): Deferred<Unit> = CompletableDeferred()

  companion object {
    private val instance = SplitComponentApi()

    suspend fun getInstance(): SplitComponentApi = instance
  }
}
