package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

// A client's side of Lux: the host windows shown on it, by their lux id, and the ids of the items (pictures)
// it keeps cached. One per remote client session, alive until the session disposes it.
class LuxHostConnection(val session: ClientAppSession) : Disposable {
  val lifetime = LifetimeDefinition()

  val panels = ViewableMap<Int, LxPanel>()

  val cachedItems: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  init {
    lifetime.bracketIfAlive({ allInstances += this }, { allInstances -= this })
  }

  /** Shows the adapter's window on this client while [lifetime] lives; it paints through the adapter returned. */
  fun bindAdapter(lifetime: LifetimeDefinition, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter {
    panels.addUnique(lifetime, adapter.luxId, model)
    return LuxGraphicsAdapter(this, adapter, model)
  }

  fun removeItemsFromCache(items: List<Int>) {
    cachedItems.removeAll(items.toSet())
  }

  override fun dispose() {
    lifetime.terminate()
  }

  override fun toString(): String = "LuxHostConnection(${session.clientId.value})"

  companion object {
    /** The connections of the clients connected now. */
    val allInstances: MutableSet<LuxHostConnection> = CopyOnWriteArraySet()
  }
}
