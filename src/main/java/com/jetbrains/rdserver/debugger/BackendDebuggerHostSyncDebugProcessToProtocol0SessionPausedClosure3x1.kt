/*
 * On each pause, stores a model of the session's current suspend context in the session model held
 * by the reference. If the reference is still empty, it first creates that model and reports it to
 * the host. A missing session model or suspend context throws IllegalStateException.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.xdebugger.XDebugProcess
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class BackendDebuggerHostSyncDebugProcessToProtocol0SessionPausedClosure3x1(
  private val sessionModel: AtomicReference<DebuggerSessionModel?>,
  private val host: BackendDebuggerHost,
  private val debugProcess: XDebugProcess
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The session model is created lazily on the first pause
    if (sessionModel.get() == null) {
      val newSessionModel = BackendDebuggerHost.createSessionModel(host, debugProcess)
        .also { sessionModel.set(it) }
      // This runs only on the call that created the model. checkNotNull fails fast if
      // createSessionModel returned null.
      host.onSessionModelInitialized(checkNotNull(newSessionModel), debugProcess)
    }

    // The suspend context is read from the session at the moment this runs, not captured when the
    // pause event fired.
    val suspendContext = checkNotNull(debugProcess.session.suspendContext)
    val model = createSuspendContextModel(suspendContext, host.session, debugProcess)
    checkNotNull(sessionModel.get()).suspendContext.set(model)
  }
}
