package com.intellij.platform.split.connection.session.transport.start

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A connection that has been started; it lasts as long as [lifetime]. */
class StartedConnection(val lifetime: Lifetime)

/** Starts a connection that ends with the given lifetime. */
fun interface ConnectionStarter {
  suspend fun start(lifetime: LifetimeDefinition): StartedConnection
}
