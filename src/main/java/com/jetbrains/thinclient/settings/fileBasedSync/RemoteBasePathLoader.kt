/*
 * Asks the remote side, through the sync API, for its options directory path and returns that
 * string unchanged.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

internal class RemoteBasePathLoader(private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi) {
  suspend fun load(): String {
    return fileBasedSettingsSyncApi.getOptionsDirectoryPath()
  }
}
