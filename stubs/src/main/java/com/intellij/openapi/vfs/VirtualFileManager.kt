// Stand-in for the IDE platform's virtual file manager, written from this project's calls: it holds the async
// file listeners until their disposable is disposed, and the stand-in IDE hands them each batch of file events.
package com.intellij.openapi.vfs

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.newvfs.events.VFileEvent
import java.util.concurrent.CopyOnWriteArrayList

class VirtualFileManager private constructor() {
  private val asyncListeners = CopyOnWriteArrayList<AsyncFileListener>()

  fun addAsyncFileListener(listener: AsyncFileListener, parentDisposable: Disposable) {
    asyncListeners += listener
    Disposer.register(parentDisposable) { asyncListeners -= listener }
  }

  /** What the IDE does with a batch of file events: each listener prepares, then the events apply. */
  fun fireEvents(events: List<VFileEvent>) {
    val appliers = asyncListeners.mapNotNull { it.prepareChange(events) }
    appliers.forEach { it.beforeVfsChange() }
    appliers.forEach { it.afterVfsChange() }
  }

  companion object {
    private val instance = VirtualFileManager()

    @JvmStatic
    fun getInstance(): VirtualFileManager = instance
  }
}
