package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.ProjectManager

/** The thin client's session with its projects. */
object ChildSession {
  /** The names of the open projects, one per line. */
  fun getProjects(): String = ProjectManager.getInstance().openProjects.joinToString("\n") { it.name }
}
