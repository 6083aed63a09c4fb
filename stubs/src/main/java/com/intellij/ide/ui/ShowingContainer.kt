// Stand-in for the IDE platform's showing container, written from this project's calls: a hidden panel that
// holds components shown elsewhere (on a client) so that they count as showing, one per project.
package com.intellij.ide.ui

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent
import javax.swing.JPanel

class ShowingContainer private constructor() {
  private val panel = JPanel()

  fun add(component: JComponent) {
    panel.add(component)
  }

  fun remove(component: JComponent) {
    panel.remove(component)
  }

  companion object {
    private val containers = ConcurrentHashMap<Any, ShowingContainer>()

    @JvmStatic
    fun getInstance(project: Project?): ShowingContainer? = containers.computeIfAbsent(project ?: Unit) { ShowingContainer() }
  }
}
