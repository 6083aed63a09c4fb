// Stand-in for the IDE platform's startup manager, written from this project's calls: the stand-in IDE
// opens a project whole, so work waiting for its initialization runs at once.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

class StartupManager private constructor() {
  fun runWhenProjectIsInitialized(action: Runnable) {
    action.run()
  }

  companion object {
    private val instance = StartupManager()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getInstance(project: Project): StartupManager = instance
  }
}
