// Stand-in for the IDE platform's asynchronous file listener, written from this project's calls: it looks at a
// batch of file events before they apply and may return what to do around their application.
package com.intellij.openapi.vfs

import com.intellij.openapi.vfs.newvfs.events.VFileEvent

fun interface AsyncFileListener {
  fun prepareChange(events: List<VFileEvent>): ChangeApplier?

  interface ChangeApplier {
    fun beforeVfsChange() {}

    fun afterVfsChange() {}
  }
}
