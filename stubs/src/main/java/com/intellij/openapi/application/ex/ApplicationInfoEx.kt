// Stand-in for the IDE platform's extended application info, written from this project's calls.
package com.intellij.openapi.application.ex

import java.util.Calendar

interface ApplicationInfoEx {
  fun getMajorReleaseBuildDate(): Calendar

  val isEAP: Boolean
}
