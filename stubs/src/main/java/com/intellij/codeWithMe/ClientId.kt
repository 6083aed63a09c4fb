// Stand-in for the IDE platform's id of a connected client (the host itself or a guest), written from this project's calls.
package com.intellij.codeWithMe

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    internal val onThread = ThreadLocal<ClientId?>()

    /** The client whose work runs on this thread: the one a coroutine's context names, else the host. */
    @JvmStatic
    val current: ClientId get() = onThread.get() ?: localId

    @JvmStatic
    val isCurrentlyUnderLocalId: Boolean get() = current == localId

    /** A coroutine context that keeps the current client. */
    @JvmStatic
    fun coroutineContext(): CoroutineContext = current.asContextElement()

    /** Runs [action] with [clientId] as the current client. */
    @JvmStatic
    fun <T> withClientId(clientId: ClientId, action: () -> T): T {
      val old = onThread.get()
      onThread.set(clientId)
      try {
        return action()
      }
      finally {
        onThread.set(old)
      }
    }
  }
}

private class ClientIdElement(val clientId: ClientId) : AbstractCoroutineContextElement(Key), ThreadContextElement<ClientId?> {
  companion object Key : CoroutineContext.Key<ClientIdElement>

  override fun updateThreadContext(context: CoroutineContext): ClientId? =
    ClientId.onThread.get().also { ClientId.onThread.set(clientId) }

  override fun restoreThreadContext(context: CoroutineContext, oldState: ClientId?) = ClientId.onThread.set(oldState)
}

/** A coroutine context that makes this client the current one while the coroutine runs. */
fun ClientId.asContextElement(): CoroutineContext = ClientIdElement(this)
