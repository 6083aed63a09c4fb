package com.intellij.platform.split.connection.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

/** The frontend's split-connection settings: the active connection is the frontend's open session with the host. */
@Service(Service.Level.APP)
class SplitConnectionSettings {
  fun getActiveConnection(): ClientAppSession? = getFrontendAppSessionOrNull()

  companion object {
    @JvmStatic
    fun getInstance(): SplitConnectionSettings = service()
  }
}
