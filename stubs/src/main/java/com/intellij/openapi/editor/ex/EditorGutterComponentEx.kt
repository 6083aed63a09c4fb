// Stand-in for the IDE platform's editor gutter, written from this project's calls: the gutter's component and
// its editor.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.editor.Editor
import javax.swing.JComponent

abstract class EditorGutterComponentEx : JComponent() {
  abstract val editor: Editor
}
