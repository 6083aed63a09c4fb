// Stand-in for the RPC framework's generated account-info model of a client's session, written from this
// project's calls: plain holders and calls that the client's account side answers; no wire, so a call with
// no handler set fails.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class JbaUserModel(val id: String, val loginName: String?, val email: String?)
class JbaAuthDataModel(val jbaUser: JbaUserModel?, val idToken: String?)
enum class LoginModeModel { AUTO, MANUAL }
class LoginParams(val loginMode: LoginModeModel, val authProviderId: String?)
class GetLicensesParams(val productCode: String)
class IssueTrialLicenseParams(val consentOptions: List<String>, val productCode: String)
class RecordAgreementAcceptanceParams(val productCode: String, val documentName: String, val acceptedVersion: String)
class JbaServiceConfigurationModel(val accountUrl: String?)
class LoginResultModel(val user: JbaUserModel?)
class LicenseListResultModel(val licenses: List<String>)
class AgreementAcceptanceResultModel(val accepted: Boolean)

class JbaInfoModel {
  val jbaAuthData = Property<JbaAuthDataModel?>(null)
  val getServiceConfiguration = RdCall<Unit, JbaServiceConfigurationModel>()
  val performLogin = RdCall<LoginParams, LoginResultModel>()
  val getAvailableLicenses = RdCall<GetLicensesParams, LicenseListResultModel>()
  val issueTrialLicense = RdCall<IssueTrialLicenseParams, LicenseListResultModel>()
  val issueTrialLicenseDryRun = RdCall<GetLicensesParams, LicenseListResultModel>()
  val recordAgreementAcceptance = RdCall<RecordAgreementAcceptanceParams, AgreementAcceptanceResultModel>()
}

val IProtocol.jbaInfoModel: JbaInfoModel
  get() = extensions.computeIfAbsent("jbaInfoModel") { JbaInfoModel() } as JbaInfoModel
