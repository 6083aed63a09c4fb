// Stand-in for the IDE platform's tool window decorator base, written from this project's calls: the panel
// that frames a tool window's content.
package com.intellij.openapi.wm.impl

import javax.swing.JPanel

abstract class InternalDecorator : JPanel()
