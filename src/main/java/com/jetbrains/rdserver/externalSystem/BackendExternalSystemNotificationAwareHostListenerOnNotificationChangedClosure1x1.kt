package com.jetbrains.rdserver.externalSystem

import kotlinx.coroutines.CoroutineScope

// Sends the changed notification visibility to the host from a coroutine.
internal class BackendExternalSystemNotificationAwareHostListenerOnNotificationChangedClosure1x1(
  private val host: BackendExternalSystemNotificationAwareHost,
  private val isVisible: Boolean
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    host.sendChange(isVisible)
  }
}
