// Stand-in for the IDE platform's popup and balloon listeners, written from this project's calls: a balloon is
// about to show or has closed (with its ok flag); the application topic told when a balloon shows; the popup factory.
package com.intellij.openapi.ui.popup

import com.intellij.util.messages.Topic

class LightweightWindowEvent private constructor(val source: Any, val isOk: Boolean) {
  @JvmOverloads
  constructor(balloon: Balloon, isOk: Boolean = false) : this(balloon as Any, isOk)

  @JvmOverloads
  constructor(popup: JBPopup, isOk: Boolean = false) : this(popup as Any, isOk)
}

interface JBPopupListener {
  fun beforeShown(event: LightweightWindowEvent) {}

  fun onClosed(event: LightweightWindowEvent) {}
}

interface BalloonListener {
  fun balloonShown(balloon: Balloon)

  companion object {
    @JvmField
    val TOPIC: Topic<BalloonListener> = Topic("balloon shown", BalloonListener::class.java)
  }
}

interface JBPopup : com.intellij.openapi.Disposable

class JBPopupFactory private constructor() {
  /** Where a popup for [dataContext] goes best: at its component's corner. */
  fun guessBestPopupLocation(dataContext: com.intellij.openapi.actionSystem.DataContext): com.intellij.ui.awt.RelativePoint =
    com.intellij.ui.awt.RelativePoint(com.intellij.openapi.actionSystem.PlatformCoreDataKeys.CONTEXT_COMPONENT.getData(dataContext)!!, java.awt.Point())

  companion object {
    private val instance = JBPopupFactory()

    @JvmStatic
    fun getInstance(): JBPopupFactory = instance
  }
}

/** The popups shown one over another; the stand-in keeps no stack. */
class StackingPopupDispatcher private constructor() {
  @Suppress("UNUSED_PARAMETER")
  fun onPopupHidden(popup: JBPopup) {}

  companion object {
    private val instance = StackingPopupDispatcher()

    @JvmStatic
    fun getInstance(): StackingPopupDispatcher = instance
  }
}
