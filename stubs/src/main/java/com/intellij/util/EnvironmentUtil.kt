// Stand-in for the IDE platform's environment helpers, written from this project's calls: the process environment.
package com.intellij.util

object EnvironmentUtil {
  @JvmStatic
  fun getValue(name: String): String? = System.getenv(name)
}
