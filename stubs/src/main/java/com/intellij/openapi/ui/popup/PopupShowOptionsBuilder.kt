// Stand-in for the IDE platform's popup show options, written from this project's calls: the component a popup
// shows for, its anchor and the popup's, and the screen point.
package com.intellij.openapi.ui.popup

import com.intellij.ui.awt.AnchoredPoint
import java.awt.Component

class PopupShowOptions(val owner: Component, val ownerAnchor: AnchoredPoint.Anchor?, val popupAnchor: AnchoredPoint.Anchor, val screenX: Int, val screenY: Int)

class PopupShowOptionsBuilder(private val owner: Component) {
  var ownerAnchor: AnchoredPoint.Anchor? = null
  var popupAnchor: AnchoredPoint.Anchor = AnchoredPoint.Anchor.TOP_LEFT
  var screenX: Int = 0
  var screenY: Int = 0

  fun build(): PopupShowOptions = PopupShowOptions(owner, ownerAnchor, popupAnchor, screenX, screenY)
}
