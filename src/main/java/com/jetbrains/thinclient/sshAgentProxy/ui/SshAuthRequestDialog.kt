package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.GridLayout
import javax.swing.ButtonGroup
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Asks the user whether the host may use an ssh agent for [requesterProcess]: the user's running agent or one key file
 * (the field's placeholder is the key found in the usual places), for this request or the whole session. The choice,
 * shown from [authDialogState], goes back into it on [applyChangesToState].
 */
class SshAuthRequestDialog(private val coroutineScope: CoroutineScope,
                           private val authDialogState: AuthDialogState,
                           private val requesterProcess: SshRequesterProcessInfo?) {
  private val params = authDialogState.connectionParams
  private val localAgentButton = JRadioButton("Use the running ssh agent", params.forwardingType == ForwardingType.LocalAgent)
  private val keyButton = JRadioButton("Use this private key:", params.forwardingType == ForwardingType.SpecifiedKey)
  private val keyField = TextFieldWithBrowseButton().also { it.text = params.filePath.orEmpty() }
  private val thisRequestButton = JRadioButton("Allow for this request", authDialogState.accessType == ProvideAccessType.AllowForThisRequest)
  private val sessionButton = JRadioButton("Allow for this session", authDialogState.accessType == ProvideAccessType.AllowForSession)

  private val dialog = object : DialogWrapper(true) {
    init {
      setTitle("SSH agent request from the host")
      init()
    }

    override fun createCenterPanel(): JComponent = createAuthRequestPanel()
  }

  /** Shows the dialog modally; its exit code ([DialogWrapper.OK_EXIT_CODE] when the user allowed). */
  fun show(): Int {
    dialog.show()
    return dialog.exitCode
  }

  fun applyChangesToState() {
    params.forwardingType = if (keyButton.isSelected) ForwardingType.SpecifiedKey else ForwardingType.LocalAgent
    params.filePath = keyField.text
    authDialogState.accessType = if (sessionButton.isSelected) ProvideAccessType.AllowForSession else ProvideAccessType.AllowForThisRequest
  }

  private fun createAuthRequestPanel(): JComponent {
    ButtonGroup().apply { add(localAgentButton); add(keyButton) }
    ButtonGroup().apply { add(thisRequestButton); add(sessionButton) }
    coroutineScope.launch(block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, Cell(keyField)))
    return JPanel(GridLayout(0, 1)).apply {
      add(JLabel("Requested by: " + (requesterProcess?.description ?: "an unknown process")))
      add(localAgentButton)
      add(keyButton)
      add(keyField)
      add(thisRequestButton)
      add(sessionButton)
    }
  }
}
