// Stand-in for the IDE platform's tool window decorator, written from this project's calls: the frame
// around a tool window's content, with an optional header above it.
package com.intellij.toolWindow

import javax.swing.JComponent
import javax.swing.JPanel

class InternalDecoratorImpl : JPanel() {
  var headerComponent: JComponent? = null
}
