/*
 * Finds a default SSH private key path, records the result in the shared dialog state, and, when
 * one is found, shows it as the key field's placeholder text.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.UiUtils
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.SshAgentUtil
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope

/**
 * Works as a suspend lambda over a CoroutineScope; the scope argument is not used.
 */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val authDialogState: AuthDialogState,
  private val keyTextField: Cell<TextFieldWithBrowseButton>
) : suspend (CoroutineScope) -> Unit {
  // Stores the detected default key path and shows it as the key field's placeholder
  override suspend fun invoke(scope: CoroutineScope) {
    val autoDetectedKeyPath = SshAgentUtil.findDefaultSshPrivateKeyPath()
    // The result is stored even when null, replacing any earlier detected path.
    authDialogState.connectionParams.autodetectedKeyPath = autoDetectedKeyPath
    // With no path found, the field's empty text keeps its current value.
    if (autoDetectedKeyPath != null) {
      UiUtils.getEmptyText(keyTextField.component).text = autoDetectedKeyPath
    }
  }
}
