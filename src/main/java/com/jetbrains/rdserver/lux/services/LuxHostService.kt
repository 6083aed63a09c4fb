package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.application
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxWindowAdapter
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.awt.Window
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// The host's register of windows drawn on clients: each adapter gets a lux id for as long as it lives, and
// a window made visible is bound to the connection of the client that controls the host, if one is there.
class LuxHostService(private val scope: CoroutineScope) {
  private val adapters = ConcurrentHashMap<Int, LuxComponentAdapter>()
  private val lastId = AtomicInteger()

  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): Int {
    val id = lastId.incrementAndGet()
    lifetime.bracketIfAlive({ adapters[id] = adapter }, { adapters.remove(id) })
    return id
  }

  fun getAdapter(id: Int): LuxComponentAdapter? = adapters[id]

  /** Makes [window] one that clients are shown, for as long as [lifetime] lives. */
  fun createAdapter(lifetime: Lifetime, window: Window): LuxComponentAdapter =
    LuxWindowAdapter(lifetime, LxPanel(window.name ?: window.javaClass.simpleName), window)

  fun bindIfPossible(adapter: LuxComponentAdapter) {
    val session = application.getControllerSessionOrNull() ?: return
    adapter.bindTo(session.getService(LuxHostConnection::class.java))
  }

  /** Drops the items of these ids from every client's cache. */
  fun removeItemsFromCaches(items: List<Int>): Job = scope.launch { LuxHostServiceClosure5x1(items)(this) }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = ApplicationManager.getApplication().getService(LuxHostService::class.java)
  }
}
