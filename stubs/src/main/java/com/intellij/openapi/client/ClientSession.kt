// Stand-in for the IDE platform's client sessions, written from this project's calls: the stand-in application serves
// one client, the local one, unless a caller makes another session current on its thread.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager

open class ClientSession(val clientId: ClientId)

object ClientSessionsUtil {
  private val localSession = ClientSession(ClientId("Host"))
  private val current = ThreadLocal<ClientSession?>()

  @JvmStatic
  fun getCurrentSession(@Suppress("UNUSED_PARAMETER") componentManager: ComponentManager): ClientSession = current.get() ?: localSession
}
