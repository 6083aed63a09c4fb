// Stand-in for the IDE platform's HTML editor kit builder, written from this project's calls: Swing's kit with the
// given style sheet.
package com.intellij.util.ui

import javax.swing.text.html.HTMLEditorKit
import javax.swing.text.html.StyleSheet

class HTMLEditorKitBuilder {
  private var styleSheet: StyleSheet? = null

  fun withStyleSheet(sheet: StyleSheet): HTMLEditorKitBuilder = apply { styleSheet = sheet }

  fun build(): HTMLEditorKit = HTMLEditorKit().also { kit -> styleSheet?.let { kit.styleSheet = it } }
}
