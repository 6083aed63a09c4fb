package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Told before a remote client's session, and each of its project sessions, is initialized; [LifetimeDefinition] ends with it. */
interface RemoteClientSessionListener {
  suspend fun beforeAppSessionInitialized(lifetime: LifetimeDefinition, session: RemoteAppSessionImpl) {}

  suspend fun beforeProjectSessionInitialized(lifetime: LifetimeDefinition, session: RemoteProjectSessionImpl) {}

  /** Told once a project session is initialized; [lifetime] ends with the session. */
  fun projectSessionInitialized(lifetime: Lifetime, session: ClientProjectSession) {}
}
