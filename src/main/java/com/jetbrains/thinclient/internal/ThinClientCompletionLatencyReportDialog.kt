package com.jetbrains.thinclient.internal

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import javax.swing.JComponent
import javax.swing.JList

/** Lists the completion latencies measured on the thin client, in milliseconds. */
class ThinClientCompletionLatencyReportDialog(@Suppress("UNUSED_PARAMETER") project: Project) : DialogWrapper(true) {
  init {
    setTitle("Completion latency")
    init()
  }

  override fun createCenterPanel(): JComponent =
    JList((ThinClientCompletionLatencyListenerService.getInstance()?.latenciesMs ?: emptyList()).map { "$it ms" }.toTypedArray())
}
