package com.jetbrains.thinclient.ui

import com.intellij.openapi.ui.Messages

/** Dialogs that tell the user why the controller's connection ended; each runs [onClose] once it is dismissed. */
object ControllerConnectionNotifications {
  fun showOtherControllerConnectedDialog(onClose: () -> Unit) {
    Messages.showErrorDialog("Another controller has connected to the host", "Connection closed")
    onClose()
  }

  fun showRemoteDevErrorDialog(message: String, onClose: () -> Unit) {
    Messages.showErrorDialog(message, "Remote development error")
    onClose()
  }
}
