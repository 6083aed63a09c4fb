// Stand-in for the IDE platform's console view, written from this project's calls: a component showing an
// editor of the console's text.
package com.intellij.execution.impl

import com.intellij.openapi.editor.Editor
import javax.swing.JComponent

open class ConsoleViewImpl(val editor: Editor?) : JComponent()
