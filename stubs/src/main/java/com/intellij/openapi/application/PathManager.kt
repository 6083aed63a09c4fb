// Stand-in for the IDE platform's paths, written from this project's calls: the log folder is named by the
// idea.log.path property, else a folder in the temporary directory.
package com.intellij.openapi.application

object PathManager {
  @JvmStatic
  fun getLogPath(): String = System.getProperty("idea.log.path") ?: java.io.File(System.getProperty("java.io.tmpdir"), "idea-log").path
}
