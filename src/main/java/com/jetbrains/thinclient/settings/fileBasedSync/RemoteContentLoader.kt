/*
 * Reads one settings file, fixed at construction, from the remote side through the sync API and
 * returns its raw bytes.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

internal class RemoteContentLoader(
  private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
  private val file: String
) {
  suspend fun load(): ByteArray {
    return fileBasedSettingsSyncApi.readSettingsFile(file)
  }
}
