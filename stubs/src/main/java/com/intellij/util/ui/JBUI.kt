// Stand-in for the IDE platform's UI theme constants, written from this project's calls.
package com.intellij.util.ui

import java.awt.Color

object JBUI {
  object CurrentTheme {
    object Validator {
      @JvmStatic
      fun warningBackgroundColor(): Color = Color(0xF5, 0xE6, 0xC7)
    }
  }
}
