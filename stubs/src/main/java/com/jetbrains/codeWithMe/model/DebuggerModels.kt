// Stand-in for the RPC framework's generated debugger and console models, written from this project's calls:
// plain holders.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet

/** Where a debug session is suspended: the stack shown first. */
class SuspendContextModel(val activeExecutionStackName: String?)

class DebuggerSessionModel(val sessionId: Long) {
  val suspendContext = Property<SuspendContextModel?>(null)
}

class DebuggerModel {
  val sessions = ViewableSet<DebuggerSessionModel>()
}

class ConsoleInfo(val name: String)

class ConsoleModel {
  val consoles = ViewableMap<Int, ConsoleInfo>()
}
