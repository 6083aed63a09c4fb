// Stand-in for the RPC platform's registry of converted components, written from this project's calls: per
// client, each Swing component stored with the control it was converted to (while a lifetime lives), found back
// by the control's data id; and the id of a component's control.
package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ConverterStorage private constructor() {
  private val components = ConcurrentHashMap<Int, Component>()
  private val ids = ConcurrentHashMap<Component, Int>()

  fun storeComponent(component: Component, control: BeControl, lifetime: Lifetime) {
    val id = control.dataId.valueOrNull ?: nextId.incrementAndGet().also { control.dataId.set(it) }
    components[id] = component
    ids[component] = id
    lifetime.onTermination {
      components.remove(id)
      ids.remove(component)
    }
  }

  fun tryGetComponentByDataId(id: Int): Component? = components[id]

  companion object {
    private val nextId = AtomicInteger()
    private val storages = ConcurrentHashMap<ClientAppSession, ConverterStorage>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): ConverterStorage = storages.computeIfAbsent(session) { ConverterStorage() }

    /** The data id of the control [component] was converted to for [session]'s client, if it was. */
    @JvmStatic
    fun getComponentId(component: Component?, session: ClientAppSession): Int? = component?.let { storages[session]?.ids?.get(it) }
  }
}
