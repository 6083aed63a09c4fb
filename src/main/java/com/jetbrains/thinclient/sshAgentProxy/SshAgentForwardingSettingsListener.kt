package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

/** Told on the application's message bus when the user turns ssh-agent forwarding on or off. */
interface SshAgentForwardingSettingsListener {
  fun forwardingEnabledChanged(enabled: Boolean)

  companion object {
    val TOPIC: Topic<SshAgentForwardingSettingsListener> =
      Topic("ssh-agent forwarding settings", SshAgentForwardingSettingsListener::class.java)
  }
}
