// Stand-in for the IDE platform's operating-system enum, written from this project's calls: the OS this JVM
// runs on.
package com.intellij.util.system

enum class OS {
  Windows, macOS, FreeBSD, Linux, Other;

  companion object {
    @JvmField
    val CURRENT: OS = System.getProperty("os.name").lowercase().let {
      when {
        it.startsWith("windows") -> Windows
        it.startsWith("mac") -> macOS
        it.startsWith("freebsd") -> FreeBSD
        it.startsWith("linux") -> Linux
        else -> Other
      }
    }
  }
}
