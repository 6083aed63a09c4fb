package com.jetbrains.rdserver.lux.util

import java.awt.Component
import java.awt.Window
import java.util.Collections
import java.util.WeakHashMap
import javax.swing.SwingUtilities

// The host windows drawn on a client right now (bound to a client's Lux connection).
internal object DirectTransfer {
  val windows: MutableSet<Window> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
}

/** Whether [component] stands in a host window that a client is shown directly, through Lux. */
fun isUnderDirectTransfer(component: Component): Boolean {
  val window = component as? Window ?: SwingUtilities.getWindowAncestor(component) ?: return false
  return window in DirectTransfer.windows
}
