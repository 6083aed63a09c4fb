// Stand-in for the IDE platform's listener of UI freezes, written from this project's calls.
package com.intellij.diagnostic

import java.nio.file.Path

interface IdePerformanceListener {
  fun uiFreezeStarted(reportDir: Path) {}

  fun uiFreezeFinished(durationMs: Long, reportDir: Path?) {}

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<IdePerformanceListener> = com.intellij.util.messages.Topic("UI freezes", IdePerformanceListener::class.java)
  }
}
