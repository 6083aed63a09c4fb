package com.intellij.cwm.auth

import com.intellij.platform.split.connection.session.transport.start.ConnectionStarter
import com.intellij.platform.split.connection.session.transport.start.StartedConnection
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

/** Starts a connection bound to the given lifetime definition; the scope is not used. */
internal class ConnectLambda(
  private val connector: ConnectionStarter,
  private val lifetimeDefinition: LifetimeDefinition
) {
  suspend operator fun invoke(scope: CoroutineScope): StartedConnection = connector.start(lifetimeDefinition)
}
