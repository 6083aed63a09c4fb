// Stand-in for the IDE platform's Windows process information, written from this project's calls. The native
// helper it would ask is not here, so every lookup fails.
package com.intellij.community.wintools

import java.nio.file.Path

class WinProcessInfo(val pid: Long, val commandLine: String?, val executable: Path?, val parentId: Long?) {
  companion object {
    fun get(pid: Long): Result<WinProcessInfo> =
      Result.failure(UnsupportedOperationException("No Windows process information for $pid here"))
  }
}
