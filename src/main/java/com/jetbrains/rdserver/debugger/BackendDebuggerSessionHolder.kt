/*
 * Gives each debug session a per-project numeric id, counting from 0. The same session object
 * always gets its first id back.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.components.Service
import com.intellij.xdebugger.XDebugSession
import java.util.WeakHashMap

@Service(Service.Level.PROJECT)
internal class BackendDebuggerSessionHolder {

  /**
   * Weak keys let ended sessions be collected, and their ids are not handed out again.
   */
  private val sessionIdMap = WeakHashMap<XDebugSession, Long>()

  private var sessionIdCounter = 0L

  fun getOrCreateGlobalSessionId(session: XDebugSession): Long {
    return sessionIdMap.getOrPut(session) {
      // Post-increment, so the first session gets 0 and the next gets 1.
      sessionIdCounter++
    }
  }
}
