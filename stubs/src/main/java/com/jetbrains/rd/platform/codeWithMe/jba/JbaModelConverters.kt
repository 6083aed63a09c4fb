// Stand-in for the RPC platform's account-model converters, written from this project's calls: each model
// holder to the IDE's account type and back, field by field.
package com.jetbrains.rd.platform.codeWithMe.jba

import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.ide.model.*

fun JbaUserModel.fromModel() = JBAccountInfoService.JBAData(id, loginName, email)
fun JbaServiceConfigurationModel.fromModel() = JBAccountInfoService.JbaServiceConfiguration(accountUrl)
fun LoginResultModel.fromModel() = JBAccountInfoService.LoginResult(user?.fromModel())
fun LicenseListResultModel.fromModel() = JBAccountInfoService.LicenseListResult(licenses)
fun AgreementAcceptanceResultModel.fromModel() = JBAccountInfoService.AgreementAcceptanceResult(accepted)
fun JBAccountInfoService.LoginMode.toModel() = LoginModeModel.valueOf(name)
