package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** Holds back markup updates to a client while a patch session is in flight. */
class BackendMarkupSuppressors(private val session: ClientAppSession) {
  val globalSuppressor = MarkupSuppressor()

  /** Suppressed while any reason's lifetime lives. */
  class MarkupSuppressor {
    private val reasons = ConcurrentHashMap<Any, String>()

    fun suppress(lifetime: Lifetime, name: String) {
      val token = Any()
      reasons[token] = name
      if (!lifetime.onTerminationIfAlive { reasons.remove(token) }) reasons.remove(token)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors = session.getService(BackendMarkupSuppressors::class.java)
  }
}
