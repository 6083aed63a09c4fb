// Stand-in for the IDE platform's dialog wrapper, written from this project's calls: a dialog whose centre panel
// the subclass makes; its window is made when it is first needed, and it is not shown when the run is headless.
package com.intellij.openapi.ui

import java.awt.BorderLayout
import java.awt.GraphicsEnvironment
import java.awt.Window
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JPanel
import javax.swing.JRootPane

abstract class DialogWrapper protected constructor(@Suppress("UNUSED_PARAMETER") canBeParent: Boolean) {
  private val contentPanel = JPanel(BorderLayout())
  private val rootPane = JRootPane().also { it.contentPane = contentPanel }
  private var title: String? = null
  private var width = 0
  private var height = 0
  private var resizable = true
  var exitCode: Int = CANCEL_EXIT_CODE
    private set

  private val dialog: JDialog by lazy {
    JDialog().also {
      it.isModal = true
      it.title = title
      it.isResizable = resizable
      it.contentPane = rootPane
      if (width > 0 && height > 0) it.setSize(width, height) else it.pack()
    }
  }

  protected fun init() {
    createCenterPanel()?.let { contentPanel.add(it, BorderLayout.CENTER) }
  }

  protected abstract fun createCenterPanel(): JComponent?

  fun getContentPanel(): JComponent = contentPanel

  fun getRootPane(): JRootPane = rootPane

  fun getWindow(): Window = dialog

  fun setTitle(title: String?) {
    this.title = title
  }

  fun setSize(width: Int, height: Int) {
    this.width = width
    this.height = height
  }

  fun setResizable(resizable: Boolean) {
    this.resizable = resizable
  }

  fun show() {
    if (GraphicsEnvironment.isHeadless()) return
    dialog.isVisible = true
  }

  fun close(exitCode: Int) {
    this.exitCode = exitCode
    if (!GraphicsEnvironment.isHeadless()) dialog.dispose()
  }

  companion object {
    const val OK_EXIT_CODE: Int = 0
    const val CANCEL_EXIT_CODE: Int = 1
  }
}
