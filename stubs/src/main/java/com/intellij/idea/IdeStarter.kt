// Stand-in for the IDE platform's default starter, the one that opens the IDE: it opens the project folder
// given as its first argument, if any.
package com.intellij.idea

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.application.ModernApplicationStarter

open class IdeStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean get() = false

  override suspend fun start(args: List<String>) {
    val path = args.firstOrNull() ?: return
    val project = ProjectManager.getInstance().loadAndOpenProject(path)
    logger<IdeStarter>().info("Opened project ${project.name} at ${project.basePath}")
  }
}
