// Stand-in for the IDE platform's loading decorator, written from this project's calls: a panel holding the content
// and, while loading, a label with the loading text over it.
package com.intellij.openapi.ui

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

class LoadingDecorator(private val content: JComponent, parent: Disposable, startDelayMs: Int) {
  private val panel = JPanel(BorderLayout()).also { it.add(content, BorderLayout.CENTER) }
  private val label = JLabel()
  var isLoading: Boolean = false
    private set

  fun getComponent(): JComponent = panel

  fun setLoadingText(text: String?) {
    label.text = text
  }

  fun startLoading(takeSnapshot: Boolean) {
    isLoading = true
    panel.add(label, BorderLayout.NORTH)
    panel.revalidate()
  }

  fun stopLoading() {
    isLoading = false
    panel.remove(label)
    panel.revalidate()
  }
}
