package com.jetbrains.thinclient

import com.jetbrains.thinclient.sshAgentProxy.MsysSshAgentBinariesLocator
import com.jetbrains.thinclient.sshAgentProxy.MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

class MsysSshAgentLocatorTest {
  @Test
  fun `the msys binaries are copied into the target folder once`() {
    val home = Files.createTempDirectory("home")
    val source = Files.createDirectories(home.resolve(MsysSshAgentBinariesLocator.MSYS_SSH_AGENT_PATH))
    Files.writeString(source.resolve("ssh-agent.exe"), "agent")
    Files.writeString(source.resolve("ssh-add.exe"), "add")
    val target = Files.createTempDirectory("system").resolve("msys-ssh-agent")
    val closure = MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(target, BuildDependenciesCommunityRoot(home))

    runBlocking(block = closure)
    assertEquals("add", Files.readString(target.resolve("ssh-add.exe")))

    Files.writeString(source.resolve("ssh-add.exe"), "newer")
    runBlocking(block = closure)
    assertEquals("add", Files.readString(target.resolve("ssh-add.exe")))
  }
}
