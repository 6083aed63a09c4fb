package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.util.function.Consumer

// Keeps the component of the adapter's window that typed input goes to (null while the focus is elsewhere).
internal class LuxComponentAdapterTrackInputLocationClosure(private val adapter: LuxComponentAdapter) : Consumer<Component?> {
  @Volatile
  var inputComponent: Component? = null
    private set

  override fun accept(component: Component?) {
    inputComponent = component
  }
}
