package com.jetbrains.rdserver.debugger

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.xdebugger.XDebugProcess
import com.jetbrains.codeWithMe.model.DebuggerModel
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.codeWithMe.model.SuspendContextModel
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap

/** The host's debug sessions as a client's project session sees them: one session model per debug process. */
class BackendDebuggerHost(val session: ClientProjectSession) : Disposable {
  /** A debug process's model and the lifetime it lives in on the client. */
  class ProcessInfo(val model: DebuggerSessionModel, val processLifetime: LifetimeDefinition)

  private val lifetime = LifetimeDefinition()

  val debuggerModel = DebuggerModel()

  val processMap: MutableMap<XDebugProcess, ProcessInfo> = ConcurrentHashMap()

  /** Shows the session of [process] to the client once its model is made. */
  fun onSessionModelInitialized(model: DebuggerSessionModel, process: XDebugProcess) {
    if (processMap[process]?.model === model) debuggerModel.sessions.add(model)
  }

  override fun dispose() {
    lifetime.terminate()
  }

  companion object {
    /** Makes the model of [process]'s session, with a lifetime nested in [host]'s, and records it. */
    @JvmStatic
    fun createSessionModel(host: BackendDebuggerHost, process: XDebugProcess): DebuggerSessionModel? {
      if (host.lifetime.executeIfAlive { true } == null) return null
      val sessionId = host.session.project.getService(BackendDebuggerSessionHolder::class.java).getOrCreateGlobalSessionId(process.session)
      val info = ProcessInfo(DebuggerSessionModel(sessionId), host.lifetime.createNested())
      host.processMap[process] = info
      return info.model
    }
  }
}

/** The model of where [suspendContext] stopped: its active stack. */
@Suppress("UNUSED_PARAMETER")
fun createSuspendContextModel(suspendContext: XSuspendContext, session: ClientProjectSession, process: XDebugProcess): SuspendContextModel =
  SuspendContextModel(suspendContext.activeExecutionStack?.displayName)
