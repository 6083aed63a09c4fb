/*
 * Restores default settings for an optional project, routed by process role: the controller
 * schedules the work as a coroutine on the EDT in the injected scope, and other processes run it
 * at once.
 */
package com.jetbrains.thinclient.settings.defaults

import com.intellij.configurationStore.defaults.DefaultSettingsHelper
import com.intellij.configurationStore.defaults.DefaultSettingsService
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ThinClientDefaultSettingsService(private val coroutineScope: CoroutineScope) : DefaultSettingsService {
  override fun restoreDefaultSettings(project: Project?) {
    // On the controller the defaults are restored asynchronously on the EDT
    if (FrontendProcessInfo.isController()) {
      // The call returns before restoration runs; the closure carries the possibly null project
      // into the coroutine body.
      coroutineScope.launch(Dispatchers.EDT, block = ThinClientDefaultSettingsServiceRestoreDefaultSettingsClosure(project))
    } else {
      DefaultSettingsHelper.restoreDefaultSettings(project)
    }
  }
}
