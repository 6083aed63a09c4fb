/*
 * A suspendable function object that, when invoked, switches to the IO dispatcher and hands its
 * stored target directory and community root to a second closure.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

/**
 * Both constructor values are only stored and forwarded unchanged to the inner closure.
 */
internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(private val sshAgentTargetDir: Path,
                                               private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the caller until the IO-dispatched block completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
      // Runs the actual directory work on the IO dispatcher
      withContext(Dispatchers.IO, MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(sshAgentTargetDir, buildDependenciesCommunityRoot))
    }
  }
