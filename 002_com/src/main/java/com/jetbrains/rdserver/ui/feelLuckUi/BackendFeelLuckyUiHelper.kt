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

  fun <T> executeWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T {
    val previous = markers.get()
    markers.set(marker)
    try {
      return action()
    }
    finally {
      markers.set(previous)
    }
  }

  /** Runs [action] under [marker] unless another interaction is already running, whose marker then stays. */
  fun tryExecuteWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> Unit) {
    if (markers.get() == null) executeWithUiInteractionMarker(marker, action) else action()
  }

  fun <T> allowComponentPopup(action: () -> T): T {
    val previous = componentPopupAllowed.get()
    componentPopupAllowed.set(true)
    try {
      return action()
    }
    finally {
      componentPopupAllowed.set(previous)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.getService(BackendFeelLuckyUiHelper::class.java)
  }
}
