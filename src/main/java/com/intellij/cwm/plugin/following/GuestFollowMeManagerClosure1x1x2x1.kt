/*
 * Suspend function object that, when run, writes the given connected flag into the connected
 * property of the given user properties.
 */
package com.intellij.cwm.plugin.following

import com.jetbrains.codeWithMe.model.RdUserProperties
import kotlinx.coroutines.CoroutineScope

internal class GuestFollowMeManagerClosure1x1x2x1(private val thisUserProperties: RdUserProperties, private val connected: Boolean) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    thisUserProperties.connected.set(connected)
  }
}
