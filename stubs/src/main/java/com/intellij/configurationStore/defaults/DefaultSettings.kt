// Stand-in for the IDE platform's "restore default settings" service and helper, written from this project's calls.
package com.intellij.configurationStore.defaults

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

interface DefaultSettingsService {
  fun restoreDefaultSettings(project: Project?)
}

object DefaultSettingsHelper {
  /** The platform resets its settings here; the stand-in only records that it was asked. */
  @JvmStatic
  fun restoreDefaultSettings(project: Project?) {
    Logger.getInstance(DefaultSettingsHelper::class.java).info("Restoring default settings" + (project?.let { " for $it" } ?: ""))
  }
}
