/*
 * Chooses a settings file's initial sync strategy by comparing the bytes of its local and remote
 * snapshot contents.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

object CommonInitialSyncStrategyProvider : InitialSyncStrategyProvider {
  override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy {
    val contentsEqual = snapshot.localContent.contentEquals(snapshot.remoteContent)

    return if (contentsEqual) {
      InitialSyncStrategy.NOT_REQUIRED
    } else if (snapshot.localContent.isNotEmpty()) {
      InitialSyncStrategy.COPY_TO_BACKEND
    } else {
      // Reached only when local is empty and remote is not, for example 0 local bytes against 10
      // remote bytes.
      InitialSyncStrategy.DELETE_ON_BACKEND
    }
  }
}
