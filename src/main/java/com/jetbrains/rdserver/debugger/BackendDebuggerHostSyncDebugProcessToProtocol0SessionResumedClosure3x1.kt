/*
 * On resume, clears the suspendContext property set on pause. It throws IllegalStateException if
 * no session model exists yet.
 */
package com.jetbrains.rdserver.debugger

import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendDebuggerHostSyncDebugProcessToProtocol0SessionResumedClosure3x1(
  private val sessionModel: AtomicReference<DebuggerSessionModel?>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    checkNotNull(sessionModel.get()).suspendContext.set(null)
  }
}
