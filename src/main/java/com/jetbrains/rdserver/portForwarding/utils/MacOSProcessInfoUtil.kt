package com.jetbrains.rdserver.portForwarding.utils

import java.nio.file.Path
import kotlin.jvm.optionals.getOrNull

/** Asks the JVM's process handles for a process's details. */
internal object MacOSProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val process = ProcessHandle.of(pid).getOrNull() ?: return ProcessInfoUtil.missingProcessInfo
    val info = process.info()
    return ProcessInfoUtil.ProcessInfo(pid, info.commandLine().getOrNull(), info.command().getOrNull()?.let { Path.of(it) },
                                       process.parent().getOrNull()?.pid())
  }
}
