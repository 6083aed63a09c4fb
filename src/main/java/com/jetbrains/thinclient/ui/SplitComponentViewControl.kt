package com.jetbrains.thinclient.ui

import com.intellij.openapi.diagnostic.logger
import kotlinx.coroutines.launch

private val LOG = logger<SplitComponentViewControl>()

/** Holds the frontend's views of split components by id and place, each until the host disposes its component. */
internal class SplitComponentViewControl {
  data class SplitComponentIdWithPlace(val placeId: String, val modelUid: Int)

  val cache: MutableMap<SplitComponentIdWithPlace, javax.swing.JComponent> = java.util.concurrent.ConcurrentHashMap()

  /** Keeps [component] for the split component [modelUid] at [placeId] until the host disposes it. */
  fun bind(placeId: String, modelUid: Int, component: javax.swing.JComponent, scope: kotlinx.coroutines.CoroutineScope) {
    val id = SplitComponentIdWithPlace(placeId, modelUid)
    cache[id] = component
    LOG.debug("Bound split component $id")
    scope.launch(block = SplitComponentViewControlBindClosure(placeId, modelUid, this, id, scope))
  }
}
