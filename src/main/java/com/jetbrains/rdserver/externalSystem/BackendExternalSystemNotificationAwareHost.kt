package com.jetbrains.rdserver.externalSystem

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.externalSystemNotificationModel
import com.jetbrains.rdserver.core.getProtocolModel

/** Tells a client's project session whether the host shows its build-system reload notification. */
class BackendExternalSystemNotificationAwareHost(private val session: ClientProjectSession) {
  fun sendChange(isVisible: Boolean) {
    session.getProtocolModel().externalSystemNotificationModel.notificationVisible.set(isVisible)
  }
}
