// Stand-in for the IDE platform's debugger API, written from this project's calls: a debug process, its
// session, and the context the session is suspended in.
package com.intellij.xdebugger

import com.intellij.xdebugger.frame.XSuspendContext

interface XDebugSession {
  val suspendContext: XSuspendContext?
}

abstract class XDebugProcess(val session: XDebugSession)
