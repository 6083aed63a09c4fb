package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.Main
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class LuxHostTest {
  @Test
  fun `items dropped from the clients' caches leave every connected client's cache, and a closed connection is left out`(): Unit = runBlocking {
    Main.createApplication()
    val first = ClientAppSession(ClientId("controller"), ClientKind.CONTROLLER).getService(LuxHostConnection::class.java)
    val second = ClientAppSession(ClientId("guest"), ClientKind.GUEST).getService(LuxHostConnection::class.java)
    first.cachedItems += listOf(1, 2, 3)
    second.cachedItems += listOf(3, 4)
    second.dispose()

    LuxHostService.getInstance().removeItemsFromCaches(listOf(1, 3)).join()

    assertEquals(setOf(2), first.cachedItems)
    assertEquals(setOf(3, 4), second.cachedItems)
    assertFalse(second in LuxHostConnection.allInstances)
    first.dispose()
  }
}
