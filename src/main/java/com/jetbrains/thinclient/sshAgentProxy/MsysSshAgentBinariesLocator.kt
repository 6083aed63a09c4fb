package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.application.PathManager
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

/**
 * Finds the msys `ssh-agent` and `ssh-add` that the isolated agent runs on Windows: they are copied once, on the IO
 * dispatcher, from the IDE home's build dependencies ([MSYS_SSH_AGENT_PATH]) into a folder of the system folder.
 */
object MsysSshAgentBinariesLocator {
  const val MSYS_SSH_AGENT_PATH: String = "build/dependencies/msys-ssh-agent"

  fun getMsysSshAgentDirectory(): Path {
    val sshAgentTargetDir = Path.of(PathManager.getSystemPath(), "msys-ssh-agent")
    runBlocking(block = MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(
      sshAgentTargetDir, BuildDependenciesCommunityRoot(Path.of(PathManager.getHomePath()))))
    return sshAgentTargetDir
  }
}
