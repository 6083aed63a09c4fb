// Stand-in for the IDE platform's account-info service types, written from this project's calls: plain
// holders of what the client's account side answers; no account service is installed, so there is no instance.
package com.intellij.ui

interface JBAccountInfoService {
  class JBAData(val id: String, val loginName: String?, val email: String?)

  class JbaServiceConfiguration(val accountUrl: String?)

  enum class LoginMode { AUTO, MANUAL }

  class LoginResult(val user: JBAData?)

  class LicenseListResult(val licenses: List<String>)

  class AgreementAcceptanceResult(val accepted: Boolean)

  suspend fun getIdToken(): String

  companion object {
    @JvmStatic
    fun getInstance(): JBAccountInfoService? = null
  }
}
