/*
 * Answers pid lookups on Windows through WinProcessInfo.get, copying its pid, command line,
 * executable and parent id into a ProcessInfo.
 */
package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.community.wintools.WinProcessInfo
import com.intellij.openapi.diagnostic.Logger

internal object WindowsProcessInfoUtil : ProcessInfoUtil {
  override fun get(pid: Long): ProcessInfoUtil.ProcessInfo {
    val result = WinProcessInfo.get(pid)
    val exception = result.exceptionOrNull()
    // A failed lookup is logged as a warning and returns missingProcessInfo, whose fields are all
    // null, instead of throwing.
    if (exception != null) {
      Logger.getInstance(WindowsProcessInfoUtil::class.java).warn(exception)
      return ProcessInfoUtil.missingProcessInfo
    }
    val info = result.getOrThrow()
    return ProcessInfoUtil.ProcessInfo(info.pid, info.commandLine, info.executable, info.parentId)
  }
}
