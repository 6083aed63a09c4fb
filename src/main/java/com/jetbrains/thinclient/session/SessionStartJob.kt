/*
 * Wraps starting a connection handle as a suspend job, which hands the handle to the default
 * session manager's start.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

internal class SessionStartJob(
  private val sessionInfo: ConnectionHandle
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    ConnectionDefaults.sessionManager.start(sessionInfo)
  }
}
