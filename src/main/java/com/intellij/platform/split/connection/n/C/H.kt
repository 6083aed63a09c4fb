package com.intellij.platform.split.connection.n.C

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.n.W.A.f
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive

/** The answer to a client joining over a connection: [V] it may go on, [F] it was declined. */
sealed class H {
  companion object {
    /**
     * The answer to [clientId] joining over [connection] while the client's connection lives
     * ([clientLifetime]): it goes on while that lifetime lives; no answer (null) once it has ended.
     */
    @JvmStatic
    fun W(clientId: ClientId, clientLifetime: Lifetime, connection: f): H? =
      if (clientLifetime.isAlive) V(clientId, connection) else null
  }
}

/** The client was declined. */
class F(val reason: String) : H()

/** The client [clientId] goes on over [connection]. */
class V(val clientId: ClientId, val connection: f) : H()
