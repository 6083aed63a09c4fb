// Stand-in for the IDE platform's merging update queue, written from this project's calls: updates queued
// within the merging span run once per identity, the latest one winning, on a pooled thread; an update that a
// queued one can eat is dropped, and a new one drops the queued ones it can eat.
package com.intellij.util.ui.update

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.swing.JComponent

class MergingUpdateQueue(val name: String, @Volatile private var mergingTimeSpan: Int) {
  private val pending = LinkedHashMap<Any, Update>()

  @Suppress("UNUSED_PARAMETER")
  constructor(name: String, mergingTimeSpan: Int, isActive: Boolean, modalityStateComponent: JComponent?, parent: Disposable? = null) :
    this(name, mergingTimeSpan) {
    if (parent != null) Disposer.register(parent, Disposable { synchronized(pending) { pending.clear() } })
  }

  fun setMergingTimeSpan(timeSpan: Int) {
    mergingTimeSpan = timeSpan
  }

  fun queue(update: Update) {
    val first = synchronized(pending) {
      if (pending.values.any { it.canEat(update) }) return
      pending.values.removeIf { update.canEat(it) }
      pending.isEmpty().also { pending[update.identity] = update }
    }
    if (first) timer.schedule(::flush, mergingTimeSpan.toLong(), TimeUnit.MILLISECONDS)
  }

  fun flush() {
    val toRun = synchronized(pending) { pending.values.toList().also { pending.clear() } }
    toRun.forEach { it.run() }
  }

  companion object {
    /** The modality component that lets updates run in any modality. */
    @JvmField
    val ANY_COMPONENT: JComponent = object : JComponent() {}

    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "MergingUpdateQueue").also { it.isDaemon = true } }
  }
}
