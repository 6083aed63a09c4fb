package com.jetbrains.rdserver.toolWindow

import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

/** The contents of a tool window drawn on a client: the panel its factory fills, with the text it shows while empty. */
internal class BackendContentManager(private val toolWindow: BackendToolWindow) : ContentManager {
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()

  override val component: JComponent = object : JPanel(BorderLayout()), ComponentWithEmptyText {
    override val emptyText = StatusText()
  }

  override val selectedContent: Content? get() = null

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners += listener
  }

  override fun dispose() {
    listeners.clear()
  }
}
