package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession

/** What a client's UI interaction (an action, an intention, a popup's choice) is; the UI it opens is tagged with it. */
interface FeelLuckyUiMarker

/** The interaction of choosing in a popup's controls. */
class BeControlsFeelLuckyUiMarker : FeelLuckyUiMarker

/**
 * A client's UI interactions on the host (a per-client service): while one runs, [currentMarker] names it, so
 * that what it opens can be told apart; popups made while [allowComponentPopup] runs may be the platform's own.
 */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  private val markers = ThreadLocal<FeelLuckyUiMarker?>()
  private val componentPopupAllowed = ThreadLocal<Boolean>()

  val currentMarker: FeelLuckyUiMarker? get() = markers.get()

  val isComponentPopupAllowed: Boolean get() = componentPopupAllowed.get() == true

  fun <T> executeWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T = markers.withValue(marker, action)

  /** Runs [action] under [marker] unless another interaction is already running, whose marker then stays. */
  fun tryExecuteWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> Unit) {
    if (markers.get() == null) executeWithUiInteractionMarker(marker, action) else action()
  }

  fun <T> allowComponentPopup(action: () -> T): T = componentPopupAllowed.withValue(true, action)

  /** Runs [action] with [value] set on this thread, then puts back what was set before. */
  private fun <V, T> ThreadLocal<V>.withValue(value: V, action: () -> T): T {
    val previous = get()
    set(value)
    try {
      return action()
    }
    finally {
      set(previous)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.getService(BackendFeelLuckyUiHelper::class.java)
  }
}
