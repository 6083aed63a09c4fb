// Stand-in for the IDE platform's settings dialog, written from this project's calls: there is no settings UI
// here, so showing a page or the dialog writes a log line.
package com.intellij.openapi.options

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

open class ShowSettingsUtil {
  private val log = Logger.getInstance(ShowSettingsUtil::class.java)

  fun editConfigurable(project: Project?, configurable: Configurable): Boolean {
    log.info("Settings page ${configurable.javaClass.simpleName} is not shown: no settings UI")
    return false
  }

  fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup) {
    log.info("Settings dialog with ${groups.size} groups is not shown: no settings UI")
  }

  companion object {
    private val instance = ShowSettingsUtil()

    @JvmStatic
    fun getInstance(): ShowSettingsUtil = instance
  }
}
