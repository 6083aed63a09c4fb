/*
 * Pushes the snapshot's local content to the remote side through the sync API, writing it to the
 * file the snapshot names.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

internal class SettingsFileWriter(
  private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
  private val snapshot: SettingsFileSnapshot
) {
  suspend fun write() {
    fileBasedSettingsSyncApi.writeSettingsFile(snapshot.file, snapshot.localContent)
  }
}
