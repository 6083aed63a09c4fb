package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.diagnostic.Logger
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

/** Reads a process's details from `/proc`. */
internal object LinuxProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val dir = Path.of("/proc", pid.toString())
    return try {
      val commandLine = String(Files.readAllBytes(dir.resolve("cmdline"))).trimEnd('\u0000').replace('\u0000', ' ')
      val executable = runCatching { Files.readSymbolicLink(dir.resolve("exe")) }.getOrNull()
      // The parent pid is the second field after the parenthesised command name in `stat`.
      val stat = Files.readString(dir.resolve("stat"))
      val parentPid = stat.substringAfterLast(')').trim().split(' ').getOrNull(1)?.toLongOrNull()
      ProcessInfoUtil.ProcessInfo(pid, commandLine, executable, parentPid)
    }
    catch (e: IOException) {
      Logger.getInstance(LinuxProcessInfoUtil::class.java).warn(e)
      ProcessInfoUtil.missingProcessInfo
    }
  }
}
