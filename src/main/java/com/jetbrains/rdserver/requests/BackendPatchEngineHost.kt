package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.util.idea.LifetimedService
import java.util.concurrent.atomic.AtomicBoolean

/** The scope that a client's patch work runs in while its session lives. */
class BackendPatchEngineHost(val session: ClientAppSession) : LifetimedService() {
  val scope = serviceLifetime.coroutineScope

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.getService(BackendPatchEngineHost::class.java)
  }
}

/** Whether a client operation waits until the patches of its accumulating session are applied; off until set. */
private val awaitPatches = AtomicBoolean(false)

fun shouldAwaitPatches(): Boolean = awaitPatches.get()

fun updatePatchAwaitFlag(value: Boolean) {
  awaitPatches.set(value)
}
