// Stand-in for the IDE platform's cancellation helpers, written from this project's calls: a section that is not
// cancelled while it runs. The stand-in cancels nothing, so the section holds nothing.
package com.intellij.openapi.progress

object Cancellation {
  @JvmStatic
  fun withNonCancelableSection(): AutoCloseable = AutoCloseable {}
}
