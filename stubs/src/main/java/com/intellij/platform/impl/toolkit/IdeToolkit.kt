// Stand-ins for the IDE platform's toolkit for remote windows, written from this project's calls: the focused
// window as the toolkit knows it, focus handed to a component, the component under the mouse, and the screen
// a bounds stands on.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.GraphicsConfiguration
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import javax.swing.SwingUtilities

class IdeToolkit private constructor() {
  val keyboardFocusManagerPeer = IdeKeyboardFocusManagerPeer()

  companion object {
    private val instance = IdeToolkit()

    @JvmStatic
    fun getInstance(): IdeToolkit = instance
  }
}

class IdeKeyboardFocusManagerPeer {
  @Volatile
  private var currentFocusedWindow: Window? = null

  fun setCurrentFocusedWindow(window: Window?) {
    currentFocusedWindow = window
  }

  companion object {
    /** Gives the focus to [lightweightChild] of [window]; true when it went there. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun deliverFocus(focusOwner: Component?, lightweightChild: Component, window: Window, temporary: Boolean,
                     focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean =
      lightweightChild.requestFocusInWindow(cause)
  }
}

object IdeMouseInfoPeer {
  @Volatile
  private var lastEvent: MouseEvent? = null
  @Volatile
  private var lastWindow: Window? = null

  @JvmStatic
  fun processMouseEvent(event: MouseEvent, window: Window) {
    lastEvent = event
    lastWindow = window
  }

  @JvmStatic
  fun getComponentUnderCursor(): Component? {
    val event = lastEvent ?: return null
    val window = lastWindow ?: return null
    val point = SwingUtilities.convertPoint(event.component, event.point, window)
    return SwingUtilities.getDeepestComponentAt(window, point.x, point.y)
  }
}

class IdeGraphicsEnvironment private constructor() {
  /** The screen configuration holding the centre of [bounds]; none without screens. */
  fun findGraphicsConfigurationFor(bounds: Rectangle): GraphicsConfiguration? {
    if (GraphicsEnvironment.isHeadless()) return null
    return GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices
      .map { it.defaultConfiguration }
      .firstOrNull { it.bounds.contains(bounds.centerX, bounds.centerY) }
  }

  companion object {
    private val instance = IdeGraphicsEnvironment()

    @JvmStatic
    fun getInstance(): IdeGraphicsEnvironment = instance
  }
}
