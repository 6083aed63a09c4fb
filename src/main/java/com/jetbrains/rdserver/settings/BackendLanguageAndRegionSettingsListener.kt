package com.jetbrains.rdserver.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.launch

private val logger = Logger.getInstance(BackendLanguageAndRegionSettingsListener::class.java)

/** Listens to a client's language and region: each change the client reports is handled on the host. */
class BackendLanguageAndRegionSettingsListener(private val appSession: ClientAppSession) : LifetimedService() {
  init {
    subscribeForFrontendChanges()
  }

  private fun subscribeForFrontendChanges() {
    appSession.protocol.settingsModel.localeAndRegion.advise(serviceLifetime) { localeAndRegion ->
      serviceLifetime.coroutineScope.launch {
        BackendLanguageAndRegionSettingsListenerSubscribeForFrontendChangesClosure1x1(this@BackendLanguageAndRegionSettingsListener, localeAndRegion)(this)
      }
    }
  }

  /** The host keeps its own language and region; the client's are logged. */
  internal fun handleChange(locale: String, region: String) {
    logger.info("Client language and region changed: $locale, $region")
  }
}
