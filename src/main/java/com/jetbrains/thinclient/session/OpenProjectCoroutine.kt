/*
 * Holds a project path and open task so that run() can later open the project asynchronously
 * through ProjectManagerEx.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.ex.ProjectManagerEx
import java.nio.file.Path

internal class OpenProjectCoroutine(val path: Path, val task: OpenProjectTask) {
  suspend fun run() = ProjectManagerEx.getInstanceEx().openProjectAsync(path, task)
}
