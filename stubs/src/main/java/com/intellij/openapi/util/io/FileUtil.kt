// Stand-in for the IDE platform's file helpers, written from this project's calls.
package com.intellij.openapi.util.io

import java.io.File

object FileUtil {
  /** Deletes the file or folder with its content; true when nothing is left. */
  @JvmStatic
  fun delete(file: File): Boolean = file.deleteRecursively() || !file.exists()
}
