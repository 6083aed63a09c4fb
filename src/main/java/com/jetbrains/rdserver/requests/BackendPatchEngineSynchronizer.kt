/*
 * Waits, up to a timeout, for the current session's request executor to reach the
 * lastQueuedRequest held in the coroutine's patch-engine synchronization data.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.platform.codeWithMe.patchEngine.getPatchEngineSynchronizationData
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

suspend fun awaitPatchEngine(timeout: Duration = 30.seconds) {
  // With no synchronization data in the context, it returns at once.
  val synchronizationData = coroutineContext.getPatchEngineSynchronizationData() ?: return
  val session = ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication())
  val requestExecutor = BackendAsyncRequestExecutor.getInstance(session)

  // Past the timeout (30 seconds by default), withTimeout throws TimeoutCancellationException.
  withTimeout(timeout) {
    requestExecutor.awaitRequest(synchronizationData.lastQueuedRequest)
  }
}
