package com.intellij.cwm.plugin.options

/** The outcome of asking the enterprise server for an auth token. */
sealed interface EnterpriseAuthTokenResult {
  data class Token(val token: String) : EnterpriseAuthTokenResult

  data class Failure(val message: String) : EnterpriseAuthTokenResult
}
