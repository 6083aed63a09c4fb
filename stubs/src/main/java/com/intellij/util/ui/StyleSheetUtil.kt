// Stand-in for the IDE platform's style sheet helpers, written from this project's calls: Swing's default sheet.
package com.intellij.util.ui

import javax.swing.text.html.HTMLEditorKit
import javax.swing.text.html.StyleSheet

object StyleSheetUtil {
  @JvmStatic
  fun getDefaultStyleSheet(): StyleSheet = HTMLEditorKit().styleSheet
}
