package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import java.nio.file.Path

// Coroutine body that collects the backend logs for the project within the given lifetime.
internal class ClientCollectLogsUtilCollectLogsFromClientLogsBackendLogsJobClosure1x1x1(
  private val project: Project,
  private val lifetime: LifetimeDefinition,
) : suspend (CoroutineScope) -> Path {
  override suspend fun invoke(scope: CoroutineScope): Path {
    return project.collectBackendLogs(lifetime)
  }
}
