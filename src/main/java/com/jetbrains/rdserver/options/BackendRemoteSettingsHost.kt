package com.jetbrains.rdserver.options

/** The host of the settings dialog a client opens on the host: its window's root pane carries [SETTINGS_HOST_WINDOW_KEY] = true. */
object BackendRemoteSettingsHost {
  const val SETTINGS_HOST_WINDOW_KEY: String = "BackendRemoteSettingsHost.settingsHostWindow"
}
