// Stand-in for the IDE platform's debugger suspend context, written from this project's calls.
package com.intellij.xdebugger.frame

/** A thread's stack as the debugger shows it. */
open class XExecutionStack(val displayName: String)

abstract class XSuspendContext {
  open val activeExecutionStack: XExecutionStack? get() = null
}
