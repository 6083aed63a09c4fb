package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.util.SystemInfo
import java.nio.file.Path

/**
 * Looks up the details of a process by its pid.
 */
internal interface ProcessInfoUtil {
  /**
   * Describes a single process.
   *
   * @param pid Identifier of the process.
   * @param commandLine The command line of the process, if known.
   * @param executable The path to the executable, if known.
   * @param parentPid Identifier of the parent process.
   */
  class ProcessInfo internal constructor(val pid: Long?,
                                         val commandLine: String?,
                                         val executable: Path?,
                                         val parentPid: Long?)

  companion object {
    val missingProcessInfo: ProcessInfo = ProcessInfo(null, null, null, null)

    val forCurrentOs: ProcessInfoUtil
      get() {
        if (SystemInfo.isLinux) {
          return LinuxProcessInfoUtil
        }
        if (SystemInfo.isMac) {
          return MacOSProcessInfoUtil
        }
        if (SystemInfo.isWindows) {
          return WindowsProcessInfoUtil
        }
        throw IllegalStateException(messagePrefix + SystemInfo.OS_NAME)
      }

    private const val messagePrefix = ""
  }

  operator fun get(pid: Long): ProcessInfo
}
