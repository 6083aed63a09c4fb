// Stand-in for the IDE platform's tool window contents, written from this project's calls: the manager of a
// tool window's contents (its panel, the selected content, listeners) and a content with its name.
package com.intellij.ui.content

import com.intellij.openapi.Disposable
import javax.swing.JComponent

interface Content {
  val displayName: String?
}

interface ContentManagerListener

interface ContentManager : Disposable {
  val component: JComponent
  val selectedContent: Content?

  fun addContentManagerListener(listener: ContentManagerListener)
}
