// Stand-in for the IDE platform's constrained read action, written from this project's calls: a read action
// run once its constraints hold. The stand-in IDE has no uncommitted documents and no write lock to wait for, so
// the action runs at once.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project

class ReadConstraint private constructor() {
  companion object {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun withDocumentsCommitted(project: Project): ReadConstraint = ReadConstraint()
  }
}

@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T = action()
