// Stand-in for the IDE platform's Swing helpers, written from this project's calls: a read-only HTML pane.
package com.intellij.util.ui

import javax.swing.JEditorPane

object SwingHelper {
  class HtmlViewerBuilder {
    fun create(): JEditorPane = JEditorPane("text/html", "").apply {
      isEditable = false
      isOpaque = false
    }
  }
}
