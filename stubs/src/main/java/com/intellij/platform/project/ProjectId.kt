// Stand-in for the IDE platform's project id, written from this project's calls.
package com.intellij.platform.project

import com.intellij.openapi.project.Project

data class ProjectId(val value: String)

fun Project.projectId(): ProjectId = ProjectId(basePath)

/** The open project with this id; fails when none is open. */
fun ProjectId.findProject(): Project =
  com.intellij.openapi.project.ProjectManager.getInstance().openProjects.firstOrNull { it.projectId() == this }
  ?: error("No open project with id $value")
