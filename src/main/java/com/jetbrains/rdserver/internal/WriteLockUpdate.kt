/*
 * Pushes the write lock holders gathered by the listener to the client as one event, then empties
 * the listener's collections so each update reports only new acquisitions.
 */
package com.jetbrains.rdserver.internal

import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.getProtocolModel

/**
 * Sends the collected write lock holders to the client and then resets them.
 */
class WriteLockUpdate(
  private val monitor: BackendWriteLocksMonitor,
  private val listener: BackendWriteLocksListener,
) : Update(nameTag) {

  override fun run() {
    // Returns without sending only when the feature is enabled and the monitor's lifetime has
    // ended.
    if (BackendWriteLocksListener.isEnabled && monitor.serviceLifetime.isNotAlive) return

    monitor.session.getProtocolModel().writeLockAcquired.fire(WriteLockInfo(listener.uniqueHoldersMap.values.toList(),
                                                                       listener.holdersSequence))
    // Clearing happens after the fire, so the next run starts from empty collections.
    listener.uniqueHoldersMap.clear()
    listener.holdersSequence.clear()
  }

  companion object {
    private val nameTag = ""
  }


}
