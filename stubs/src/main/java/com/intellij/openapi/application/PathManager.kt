// Stand-in for the IDE platform's paths, written from this project's calls: the log folder is named by the
// idea.log.path property, else a folder in the temporary directory.
package com.intellij.openapi.application

object PathManager {
  @JvmStatic
  fun getLogPath(): String = System.getProperty("idea.log.path") ?: java.io.File(System.getProperty("java.io.tmpdir"), "idea-log").path

  /** The IDE's system folder: idea.system.path, else a folder in the temporary directory. */
  @JvmStatic
  fun getSystemPath(): String = System.getProperty("idea.system.path") ?: java.io.File(System.getProperty("java.io.tmpdir"), "idea-system").path

  /** The IDE's home: idea.home.path, else the working directory. */
  @JvmStatic
  fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")
}
