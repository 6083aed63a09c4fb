// Stand-in for the RPC platform's project id helper, written from this project's calls: a project is
// known to the clients by its folder.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId

val Project.rdProjectId: RdProjectId get() = RdProjectId(basePath)

fun Project.getOrCreateRdProjectId(): RdProjectId = rdProjectId

/** The open project the clients know as this id. */
fun RdProjectId.toProject(): Project? =
  com.intellij.openapi.application.ApplicationManager.getApplication().getService(com.intellij.openapi.project.ProjectManager::class.java)
    .openProjects.firstOrNull { it.rdProjectId == this }
