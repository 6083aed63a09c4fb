/*
 * Defines an IDE action shown only while CodeWithMeAvailabilityService reports availability, whose
 * invocation just calls ActionTracker.actionLaunchCounter; DumbAware keeps it usable during
 * indexing.
 */
package com.intellij.cwm.session.action

import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.common.actions.CWMBaseAction
import com.intellij.cwm.session.action.ActionTracker
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware

internal class CwmLaunchAction : AnAction(), CWMBaseAction, DumbAware {
  override fun update(e: AnActionEvent) {
    // Sets enabled and visible together, so the entry disappears entirely when unavailable.
    e.presentation.isEnabledAndVisible = CodeWithMeAvailabilityService.isAvailable()
  }

  override fun actionPerformed(e: AnActionEvent) {
    ActionTracker.actionLaunchCounter()
  }

  override fun getActionUpdateThread(): ActionUpdateThread {
    // BGT runs update off the UI thread, so the availability check must not touch Swing state.
    return ActionUpdateThread.BGT
  }
}
