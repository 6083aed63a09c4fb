/*
 * Exposes a client session's account state and account operations to backend code through the
 * session's rd protocol model. Two read-only views derive the user data and the ID token from the
 * model's auth-data property. Each suspend method wraps its arguments in a params object, starts
 * the matching model call, and converts the reply with fromModel. Instances are obtained per
 * session through getInstance.
 */
package com.jetbrains.rdserver.jba

import com.intellij.ide.gdpr.Version
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.serviceNotFoundError
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.ide.model.GetLicensesParams
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.JbaInfoModel
import com.jetbrains.rd.ide.model.LoginParams
import com.jetbrains.rd.ide.model.RecordAgreementAcceptanceParams
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rd.platform.codeWithMe.jba.fromModel
import com.jetbrains.rd.platform.codeWithMe.jba.toModel
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.map
import com.jetbrains.rdserver.core.protocol

class BackendJbaInfoModelHost(private val session: ClientAppSession) {
  /**
   * Both views follow every change of jbaAuthData. They can use jbaInfoModel above its declaration
   * because that property is a getter with no backing field.
   */
  val userData: IPropertyView<JBAccountInfoService.JBAData?> = jbaInfoModel.jbaAuthData.map({ mapUserData(it) })
  val idToken: IPropertyView<String?> = jbaInfoModel.jbaAuthData.map({ mapIdToken(it) })

  /**
   * This is read from session.protocol on every access rather than cached.
   */
  private val jbaInfoModel: JbaInfoModel
    get() = session.protocol.jbaInfoModel

  suspend fun getServiceConfiguration(): JBAccountInfoService.JbaServiceConfiguration =
    jbaInfoModel.getServiceConfiguration.startSuspending(Unit).fromModel()

  suspend fun performLogin(
    loginMode: JBAccountInfoService.LoginMode, authProviderId: String?
  ): JBAccountInfoService.LoginResult {
    val params = LoginParams(loginMode.toModel(), authProviderId)
    return jbaInfoModel.performLogin.startSuspending(params).fromModel()
  }

  suspend fun getAvailableLicenses(productCode: String): JBAccountInfoService.LicenseListResult {
    val params = GetLicensesParams(productCode)
    return jbaInfoModel.getAvailableLicenses.startSuspending(params).fromModel()
  }

  suspend fun issueTrialLicense(
    productCode: String,
    consentOptions: List<String>
  ): JBAccountInfoService.LicenseListResult {
    val params = IssueTrialLicenseParams(consentOptions, productCode)
    return jbaInfoModel.issueTrialLicense.startSuspending(params).fromModel()
  }

  /**
   * This sends the same GetLicensesParams shape as getAvailableLicenses, but through the
   * issueTrialLicenseDryRun call.
   */
  suspend fun dryRunIssueTrialLicense(productCode: String): JBAccountInfoService.LicenseListResult {
    val params = GetLicensesParams(productCode)
    return jbaInfoModel.issueTrialLicenseDryRun.startSuspending(params).fromModel()
  }

  suspend fun recordAgreementAcceptance(
    productCode: String, documentName: String, acceptedVersion: Version
  ): JBAccountInfoService.AgreementAcceptanceResult {
    // The accepted version is sent as its toString text.
    val params = RecordAgreementAcceptanceParams(productCode, documentName, acceptedVersion.toString())
    return jbaInfoModel.recordAgreementAcceptance.startSuspending(params).fromModel()
  }

  /**
   * This yields null both when there is no auth data and when the auth data carries no user.
   */
  private fun mapUserData(jbaAuthData: JbaAuthDataModel?): JBAccountInfoService.JBAData? =
    if (jbaAuthData != null) {
      jbaAuthData.jbaUser?.fromModel()
    } else {
      null
    }

  private fun mapIdToken(jbaAuthData: JbaAuthDataModel?): String? =
    jbaAuthData?.idToken

  companion object {
    /**
     * This throws serviceNotFoundError instead of returning null when the session has no
     * registered instance.
     */
    fun getInstance(session: ClientAppSession): BackendJbaInfoModelHost =
      session.getService(BackendJbaInfoModelHost::class.java)
      ?: throw serviceNotFoundError(session, BackendJbaInfoModelHost::class.java)
  }
}
