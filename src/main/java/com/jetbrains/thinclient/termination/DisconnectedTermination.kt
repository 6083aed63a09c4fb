/*
 * Defines a termination action that takes its message from PlatformFrontendSplitBundle and reports
 * a client disconnect through the Gateway Notifier.
 */
package com.jetbrains.thinclient.termination

import com.intellij.ide.auth.V
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.session.DisconnectReason
import com.jetbrains.thinclient.session2.Gateway.Notifier
import com.jetbrains.thinclient.session.notification.notifyDisconnected

/**
 * [TerminationAction] for when the connection with ThinClient server was terminated.
 */
class DisconnectedTermination : TerminationAction {
  override suspend fun runAfterTermination() {
    // If handlers is null, nothing is reported.
    if (handlers == null) return

    Notifier.notifyDisconnected(DisconnectReason.CLIENT_DISCONNECTED.value)
  }

  override val message
    get() = PlatformFrontendSplitBundle.message(messageKey)

  companion object {
    // Starts as a non-null one-slot array, and DisconnectedFlow and FlowCollectorWrapper emit only
    // while it stays non-null.
    var handlers : Array<V?>? = arrayOfNulls(1)
    private const val messageKey = ""
  }
}
