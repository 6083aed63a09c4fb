// Stand-in for the IDE platform's editor component, written from this project's calls: the Swing component of
// an editor.
package com.intellij.openapi.editor.impl

import javax.swing.JComponent

class EditorComponentImpl(val editor: EditorImpl) : JComponent()
