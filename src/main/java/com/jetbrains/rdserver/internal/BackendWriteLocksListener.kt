package com.jetbrains.rdserver.internal

import com.intellij.openapi.application.ApplicationListener
import com.intellij.util.application
import com.intellij.util.ui.update.MergingUpdateQueue

/** Collects who takes the write lock while a client's project session lives, and sends them to the client in merged updates. */
class BackendWriteLocksListener(private val monitor: BackendWriteLocksMonitor) : ApplicationListener {
  /** Each holder once, in the order of its first write action since the last update. */
  val uniqueHoldersMap = LinkedHashMap<String, String>()
  /** Every write action's holder since the last update. */
  val holdersSequence = ArrayList<String>()

  private val queue = MergingUpdateQueue("BackendWriteLocks", 500)

  override fun writeActionStarted(action: Any) {
    val holder = action.javaClass.name
    synchronized(this) {
      uniqueHoldersMap.putIfAbsent(holder, holder)
      holdersSequence.add(holder)
    }
    queue.queue(WriteLockUpdate(monitor, this))
  }

  companion object {
    /** The monitor is a developer tool: on in internal mode only. */
    val isEnabled: Boolean get() = application.isInternal
  }
}
