// Stand-in for the IDE platform's file helpers, written from this project's calls.
package com.intellij.openapi.util.io

import java.io.File

object FileUtil {
  /** Deletes the file or folder with its content; true when nothing is left. */
  @JvmStatic
  fun delete(file: File): Boolean = file.deleteRecursively() || !file.exists()

  @JvmStatic
  fun createTempFile(prefix: String, suffix: String?, deleteOnExit: Boolean): File =
    File.createTempFile(prefix, suffix).also { if (deleteOnExit) it.deleteOnExit() }

  /** [name] with the characters a file name cannot hold replaced by `_`. */
  @JvmStatic
  fun sanitizeFileName(name: String): String = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
}
