package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/** What the ssh-agent authorisation dialog shows and the user chose in it: how to reach an agent, and for how long. */
class AuthDialogState(val connectionParams: ConnectionParams = ConnectionParams()) {
  var accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest
}
