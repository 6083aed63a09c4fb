// Stand-in for the IDE platform's merging update queue, written from this project's calls: updates queued
// within the merging span run once per identity, the latest one winning, on a pooled thread.
package com.intellij.util.ui.update

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MergingUpdateQueue(val name: String, private val mergingTimeSpan: Int) {
  private val pending = LinkedHashMap<Any, Update>()

  fun queue(update: Update) {
    val first = synchronized(pending) { pending.isEmpty().also { pending[update.identity] = update } }
    if (first) timer.schedule(::flush, mergingTimeSpan.toLong(), TimeUnit.MILLISECONDS)
  }

  fun flush() {
    val toRun = synchronized(pending) { pending.values.toList().also { pending.clear() } }
    toRun.forEach { it.run() }
  }

  private companion object {
    val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "MergingUpdateQueue").also { it.isDaemon = true } }
  }
}
