// Stand-in for the IDE platform's threading assertions, written from this project's calls.
package com.intellij.util.concurrency

import com.intellij.openapi.application.ApplicationManager

object ThreadingAssertions {
  @JvmStatic
  fun assertEventDispatchThread() {
    check(ApplicationManager.getApplication().isDispatchThread()) { "Access is allowed from the event dispatch thread only" }
  }
}
