// Stand-in for the IDE platform's project start-up activity, written from this project's calls.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

interface ProjectActivity {
  suspend fun execute(project: Project)
}
