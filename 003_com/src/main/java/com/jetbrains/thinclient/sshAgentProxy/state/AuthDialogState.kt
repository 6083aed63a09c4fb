package com.jetbrains.thinclient.sshAgentProxy.state

/** What the ssh-agent authorisation dialog shows and the user chose in it. */
class AuthDialogState(val connectionParams: ConnectionParams = ConnectionParams())

/** How the frontend reaches an ssh agent for the host: here the key path found in the usual places. */
class ConnectionParams {
  var autodetectedKeyPath: String? = null
}
