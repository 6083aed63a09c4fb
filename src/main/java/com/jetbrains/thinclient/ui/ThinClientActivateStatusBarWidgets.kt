/*
 * Startup activity that, on each project open, only fetches the status bar widgets manager
 * service, which makes the platform create it if needed.
 */
package com.jetbrains.thinclient.ui

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager

private class ThinClientActivateStatusBarWidgets : ProjectActivity {
  override suspend fun execute(project: Project) {
    project.service<StatusBarWidgetsManager>()
  }
}
