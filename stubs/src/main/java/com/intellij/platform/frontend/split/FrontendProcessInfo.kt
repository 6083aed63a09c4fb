// Stand-in for the IDE platform's description of the frontend process, written from this project's calls:
// a controller process when the system property says so.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  fun isController(): Boolean = java.lang.Boolean.getBoolean("frontend.controller")
}
