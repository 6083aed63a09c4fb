// Stand-in for the IDE platform's popup and balloon listeners, written from this project's calls: a balloon is
// about to show or has closed (with its ok flag); the application topic told when a balloon shows.
package com.intellij.openapi.ui.popup

import com.intellij.util.messages.Topic

class LightweightWindowEvent @JvmOverloads constructor(val balloon: Balloon, val isOk: Boolean = false)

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
