package com.jetbrains.thinclient.settings.fileBasedSync

/** What the first sync does with one settings file. */
enum class InitialSyncStrategy { NOT_REQUIRED, COPY_TO_BACKEND, DELETE_ON_BACKEND }

/** Picks the first sync's [InitialSyncStrategy] for a settings file. */
interface InitialSyncStrategyProvider {
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy
}

/** A settings file's content on the frontend and on the host. */
class SettingsFileSnapshot(val file: String, val localContent: ByteArray, val remoteContent: ByteArray)
