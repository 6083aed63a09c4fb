// Stand-in for the IDE platform's application UI helpers, written from this project's calls: the stand-in IDE has no
// application icon.
package com.intellij.ui

import com.intellij.ui.scale.ScaleContext
import javax.swing.Icon

object AppUIUtil {
  @JvmStatic
  fun loadApplicationIcon(context: ScaleContext, size: Int): Icon? = null
}
