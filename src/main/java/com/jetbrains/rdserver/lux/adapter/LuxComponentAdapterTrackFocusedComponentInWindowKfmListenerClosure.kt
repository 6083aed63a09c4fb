package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.Window
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.function.Consumer
import javax.swing.SwingUtilities

// Tells the listener the focus owner whenever it changes: the component itself while it is in the window,
// null when the focus is elsewhere.
internal class LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(
  private val kfm: KeyboardFocusManager,
  private val window: Window,
  private val listener: Consumer<Component?>,
) : PropertyChangeListener {
  override fun propertyChange(evt: PropertyChangeEvent) {
    if (evt.propertyName != "focusOwner") return
    val owner = kfm.focusOwner
    listener.accept(if (owner != null && SwingUtilities.isDescendingFrom(owner, window)) owner else null)
  }
}
