// Stand-in for the IDE's remote-development thread helper, written from this project's calls.
package com.jetbrains.rd.platform.codeWithMe.util

object ThreadUtil {
  /** Interrupts [thread] and waits for it to end, at most [timeoutMillis]. */
  fun gracefullyJoinThread(thread: Thread, timeoutMillis: Long = 5_000) {
    if (thread === Thread.currentThread()) return
    thread.interrupt()
    thread.join(timeoutMillis)
  }
}
