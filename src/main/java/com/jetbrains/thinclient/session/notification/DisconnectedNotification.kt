package com.jetbrains.thinclient.session.notification

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.session2.Gateway

private val LOG = Logger.getInstance("#com.jetbrains.thinclient.session.notification")

/** Tells the user that the session with the host ended, and why. */
fun Gateway.Notifier.notifyDisconnected(reason: String) {
  LOG.warn("Disconnected from the host: $reason")
}
