// Stand-in for the IDE platform's dialog wrapper, written from this project's calls: a dialog whose centre panel
// the subclass makes, over a south panel with its OK and Cancel buttons; its window is made when it is first needed,
// and it is not shown when the run is headless.
package com.intellij.openapi.ui

import java.awt.BorderLayout
import java.awt.FlowLayout
import java.awt.event.ActionEvent
import java.awt.GraphicsEnvironment
import java.awt.Window
import javax.swing.AbstractAction
import javax.swing.Action
import javax.swing.BorderFactory
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JPanel
import javax.swing.JRootPane
import javax.swing.border.Border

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

  private val okAction: Action = object : AbstractAction("OK") {
    override fun actionPerformed(e: ActionEvent?) = doOKAction()
  }
  private val cancelAction: Action = object : AbstractAction("Cancel") {
    override fun actionPerformed(e: ActionEvent?) = doCancelAction()
  }
  private val buttons = HashMap<Action, JButton>()

  protected open fun init() {
    createCenterPanel()?.let { contentPanel.add(it, BorderLayout.CENTER) }
    createContentPaneBorder()?.let { contentPanel.border = it }
    val right = listOf(okAction, cancelAction).map { action -> JButton(action).also { buttons[action] = it } }
    contentPanel.add(createSouthPanel(emptyList(), right, false), BorderLayout.SOUTH)
  }

  protected open fun createContentPaneBorder(): Border? = createDefaultBorder()

  protected fun createDefaultBorder(): Border = BorderFactory.createEmptyBorder(8, 12, 8, 12)

  /** The buttons' row: the left side's buttons, then the right side's. */
  protected open fun createSouthPanel(leftSideButtons: List<JButton>, rightSideButtons: List<JButton>, addHelpToLeftSide: Boolean): JPanel =
    JPanel(FlowLayout(FlowLayout.RIGHT)).also { panel -> (leftSideButtons + rightSideButtons).forEach { panel.add(it) } }

  protected open fun doOKAction() = close(OK_EXIT_CODE)

  open fun doCancelAction() = close(CANCEL_EXIT_CODE)

  fun getCancelAction(): Action = cancelAction

  /** The button made for the action, once [init] has made the buttons. */
  protected fun getButton(action: Action): JButton? = buttons[action]

  fun setOKButtonText(text: String) {
    okAction.putValue(Action.NAME, text)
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

  open fun show() {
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
