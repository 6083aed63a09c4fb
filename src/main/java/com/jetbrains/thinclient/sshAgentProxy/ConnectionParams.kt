package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize

/** How the frontend answers the host's agent requests: through the user's running agent, or with one key file. */
enum class ForwardingType { LocalAgent, SpecifiedKey }

/** For how long the user's choice in the dialog holds. */
enum class ProvideAccessType { AllowForSession, AllowForThisRequest }

/** How the frontend reaches an ssh agent for the host; a key typed by the user wins over the one found in the usual places. */
data class ConnectionParams(var forwardingType: ForwardingType = ForwardingType.LocalAgent, var filePath: String? = null) {
  var autodetectedKeyPath: String? = null

  val resolvedKeyPath: String
    get() = filePath.nullize(true) ?: autodetectedKeyPath.orEmpty()
}
