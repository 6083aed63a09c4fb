package com.jetbrains.thinclient.comms

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The window that shows a connection's progress, which the user may cancel. */
class ConnectionProgressWindow(val title: String) {
  private val cancelled = MutableStateFlow(false)

  @Volatile
  var isShown: Boolean = false
    private set

  fun show() {
    isShown = true
    Logger.getInstance(ConnectionProgressWindow::class.java).info(title)
  }

  fun cancel() {
    cancelled.value = true
  }

  fun isCancelled(): StateFlow<Boolean> = cancelled
}
