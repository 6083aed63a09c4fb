/*
 * Fetches the list of settings files from the remote side through the sync API and returns it
 * unchanged.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

internal class SettingsFileListLoader(private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi) {
  suspend fun load(): List<String> {
    return fileBasedSettingsSyncApi.getSettingsFileList()
  }
}
