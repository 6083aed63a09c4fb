package com.jetbrains.thinclient.jba

import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The frontend's side of the account-info model: hands the host the id token of the local account. */
class ThinClientJbaInfoModelListener(private val session: ClientAppSession, val jbaInfoService: JBAccountInfoService) {
  suspend fun subscribeOnAuthData() {
    val idToken = withContext(Dispatchers.IO) { ThinClientJbaInfoModelListenerSubscribeOnAuthDataIdTokenClosure1x1(this@ThinClientJbaInfoModelListener).invoke(this) }
    session.protocol.jbaInfoModel.jbaAuthData.set(JbaAuthDataModel(null, idToken))
  }

}
