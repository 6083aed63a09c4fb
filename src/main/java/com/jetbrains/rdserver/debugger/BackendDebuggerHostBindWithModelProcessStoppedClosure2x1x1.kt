/*
 * Cleans up after a stopped debug process by removing its host entry, then tearing down its
 * lifetime and session model one second later on the application thread.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.util.SingleAlarm
import com.intellij.util.application
import com.intellij.xdebugger.XDebugProcess
import kotlinx.coroutines.CoroutineScope

internal class BackendDebuggerHostBindWithModelProcessStoppedClosure2x1x1(
  private val backendHost: BackendDebuggerHost,
  private val debugProcess: XDebugProcess
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // A process with no entry returns early, so a repeated stop does nothing; removing the entry
    // first keeps a later call from scheduling teardown again.
    val info = backendHost.processMap[debugProcess] ?: return
    backendHost.processMap.remove(debugProcess)

    // After a short delay, end the process lifetime and drop its session from the model
    SingleAlarm.pooledThreadSingleAlarm(1000, backendHost) {
      // Moves teardown from the pooled alarm thread onto the application thread.
      application.invokeLater {
        info.processLifetime.terminate()
        backendHost.debuggerModel.sessions.remove(info.model)
      }
    }.request()
  }
}
