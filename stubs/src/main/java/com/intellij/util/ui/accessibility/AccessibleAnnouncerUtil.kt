// Stand-in for the IDE platform's screen-reader announcer, written from this project's calls: no screen reader is
// attached here, so announcing is not available.
package com.intellij.util.ui.accessibility

import java.awt.Component

object AccessibleAnnouncerUtil {
  @JvmStatic
  fun isAnnouncingAvailable(): Boolean = false

  @JvmStatic
  fun announce(component: Component?, message: String, interruptCurrentOutput: Boolean) {
  }
}
