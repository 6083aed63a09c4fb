// Stand-in for the RPC platform's patch-engine marker sent with RPC calls, written from this project's calls.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.Serializable

@Serializable
data class PatchEngineSynchronizationData(val lastQueuedRequest: Long)

/** Carries the marker that came with the RPC call being handled (no wire: whoever handles the call puts it in). */
class PatchEngineSynchronizationElement(val data: PatchEngineSynchronizationData) :
  kotlin.coroutines.AbstractCoroutineContextElement(PatchEngineSynchronizationElement) {
  companion object Key : kotlin.coroutines.CoroutineContext.Key<PatchEngineSynchronizationElement>
}

/** The patch-engine marker of the RPC call being handled, if its client sent one. */
fun kotlin.coroutines.CoroutineContext.getPatchEngineSynchronizationData(): PatchEngineSynchronizationData? =
  this[PatchEngineSynchronizationElement]?.data
