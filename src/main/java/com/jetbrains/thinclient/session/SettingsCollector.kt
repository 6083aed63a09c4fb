package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.FlowCollector

/** Follows the connection info and keeps the latest one that differs from the [initial] one. */
class SettingsCollector(private val initial: ConnectionInfo) : FlowCollector<ConnectionInfo> {
  @Volatile
  var changed: ConnectionInfo? = null
    private set

  override suspend fun emit(value: ConnectionInfo) {
    if (value != initial) changed = value
  }
}
