/*
 * Coroutine body launched when a component view is bound: it suspends until the split component
 * API's dispose subscription for this place and model id completes, then drops the view from the
 * control's cache and cancels the scope the binding ran in.
 */
package com.jetbrains.thinclient.ui

import com.intellij.ui.split.SplitComponentId
import com.jetbrains.rd.platform.codeWithMe.rpc.SplitComponentApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class SplitComponentViewControlBindClosure (private val placeId: String,
                                                     private val modelUid: Int,
                                                     private val control: SplitComponentViewControl,
                                                     private val id: SplitComponentViewControl.SplitComponentIdWithPlace,
                                                     private val scope: CoroutineScope) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(launchScope: CoroutineScope) {
    try {
      SplitComponentApi.getInstance()
        .subscribeOnDispose(SplitComponentId(placeId, modelUid))
        .await()
    }
    finally {
      // Runs also if awaiting fails or the coroutine is cancelled, so the cache entry is removed
      // in every case.
      control.cache.remove(id)
      scope.cancel()
    }
  }
}
