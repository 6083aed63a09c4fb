package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.connection.DefaultProjectInitializer
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SessionStartTest {
  @Test
  fun `a default project made while a client's session lives gets a project session of that client, gone when the session ends`() {
    val sessionLifetime = LifetimeDefinition()
    val session = RemoteAppSessionImpl(ClientId("guest-4"), ClientKind.GUEST, Protocol("guest-4", sessionLifetime))
    val defaultProject = Project("/tmp/default")

    DefaultProjectInitializer(session, sessionLifetime).defaultProjectImplCreated(defaultProject)
    assertEquals(listOf(defaultProject), session.projectSessions.map { it.project })

    sessionLifetime.terminate()
    assertTrue(session.projectSessions.isEmpty())
  }
}
