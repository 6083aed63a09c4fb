package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot,
) : suspend (CoroutineScope) -> Unit {
  // Copies the msys ssh-agent binaries into the target folder, unless they are there already
  override suspend fun invoke(scope: CoroutineScope) {
    if (Files.exists(sshAgentTargetDir.resolve("ssh-agent.exe"))) return
    val source = buildDependenciesCommunityRoot.communityRoot.resolve(MsysSshAgentBinariesLocator.MSYS_SSH_AGENT_PATH)
    Files.createDirectories(sshAgentTargetDir)
    Files.list(source).use { files ->
      files.forEach { Files.copy(it, sshAgentTargetDir.resolve(it.fileName), StandardCopyOption.REPLACE_EXISTING) }
    }
  }
}
