// Stand-in for the RPC platform's file-based settings sync API on the host, written from this project's calls.
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

interface FileBasedSettingsSyncApi {
  suspend fun getOptionsDirectoryPath(): String
  suspend fun getSettingsFileList(): List<String>
  suspend fun readSettingsFile(file: String): ByteArray
  suspend fun writeSettingsFile(file: String, content: ByteArray)
}
