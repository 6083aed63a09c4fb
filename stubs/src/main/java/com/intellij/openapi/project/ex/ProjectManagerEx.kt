// Stand-in for the IDE platform's extended project manager, written from this project's calls: it opens a
// project folder as the project manager does.
package com.intellij.openapi.project.ex

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import java.nio.file.Path

object ProjectManagerEx {
  @JvmStatic
  fun getInstanceEx(): ProjectManagerEx = this

  suspend fun openProjectAsync(path: Path, task: OpenProjectTask): Project? = ProjectManager.getInstance().loadAndOpenProject(path.toString())
}
