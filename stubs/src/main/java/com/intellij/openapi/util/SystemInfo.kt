// Stand-in for the IDE platform's system information, written from this project's calls.
package com.intellij.openapi.util

object SystemInfo {
  @JvmField
  val isWindows: Boolean = System.getProperty("os.name").lowercase().startsWith("windows")
}
