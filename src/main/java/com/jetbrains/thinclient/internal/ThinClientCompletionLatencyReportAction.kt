/*
 * Action that opens the completion latency report dialog for the event's project.
 */
package com.jetbrains.thinclient.internal

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.project.DumbAwareAction

class ThinClientCompletionLatencyReportAction : DumbAwareAction() {
  override fun actionPerformed(e: AnActionEvent) {
    // Exits without showing a dialog when no service instance or no project is available.
    val service = ThinClientCompletionLatencyListenerService.getInstance() ?: return
    val project = e.getData(CommonDataKeys.PROJECT) ?: return

    ThinClientCompletionLatencyReportDialog(project).show()
  }
}
