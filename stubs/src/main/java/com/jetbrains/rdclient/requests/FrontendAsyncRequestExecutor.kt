// Stand-in for the RPC client layer's request executor of a frontend session, written from this project's
// calls: it numbers the requests queued for the host (no wire: they go nowhere).
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession

class FrontendAsyncRequestExecutor {
  @Volatile
  private var lastQueued = -1L

  @Synchronized
  fun submitRequest(request: FrontendSimpleRequest) {
    lastQueued++
  }

  /** The number of the last request queued; -1 when none was. */
  fun getLastQueuedRequest(): Long = lastQueued

  companion object {
    @JvmStatic
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = session.getService(FrontendAsyncRequestExecutor::class.java)
  }
}
