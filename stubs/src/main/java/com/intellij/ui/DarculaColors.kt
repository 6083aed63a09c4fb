// Stand-in for the IDE platform's dark-theme colours, written from this project's calls.
package com.intellij.ui

import java.awt.Color

object DarculaColors {
  @JvmField
  val RED: Color = Color(0xBC, 0x3F, 0x3C)
}
