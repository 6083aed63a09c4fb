package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.util.application

/** Where the host forwards ssh-agent requests: with no display the local agent end is not awaited; forwarding is on unless the property turns it off. */
class SshAgentIpcService {
  companion object {
    const val FORWARDING_PROPERTY: String = "rdserver.sshAgentForwarding"

    fun isHeadless(): Boolean = application.isHeadlessEnvironment()

    fun isForwardingEnabled(): Boolean = System.getProperty(FORWARDING_PROPERTY, "true").toBoolean()
  }
}
