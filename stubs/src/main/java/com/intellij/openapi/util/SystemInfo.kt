// Stand-in for the IDE platform's facts about the operating system, written from this project's calls.
package com.intellij.openapi.util

object SystemInfo {
  @JvmField
  val OS_NAME: String = System.getProperty("os.name")
  private val osName = OS_NAME.lowercase()

  @JvmField
  val isWindows: Boolean = osName.startsWith("windows")

  @JvmField
  val isMac: Boolean = osName.startsWith("mac")

  @JvmField
  val isLinux: Boolean = osName.startsWith("linux")
}
