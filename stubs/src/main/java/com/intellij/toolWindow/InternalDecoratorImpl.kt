// Stand-in for the IDE platform's tool window decorator, written from this project's calls: the frame
// around a tool window's content, with an optional header above it.
package com.intellij.toolWindow

import javax.swing.JComponent
import com.intellij.openapi.wm.impl.InternalDecorator

class InternalDecoratorImpl : InternalDecorator() {
  var headerComponent: JComponent? = null
}
