// Stand-in for the protocol's popup models, written from this project's calls: a popup a client shows (its
// result, the signals that it loaded and should resize, whether the client has it) and where it stands relative
// to a control, the active window, the focus or the action's data context. Plain holders; no wire.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.DialogResult
import com.jetbrains.ide.model.uiautomation.UIElementId
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal

enum class BeComponentAnchor { TOP_LEFT, TOP, TOP_RIGHT, LEFT, CENTER, RIGHT, BOTTOM_LEFT, BOTTOM, BOTTOM_RIGHT }

data class BePopupRelativePoint(val componentId: UIElementId, val componentAnchor: BeComponentAnchor, val popupAnchor: BeComponentAnchor)

data class BePopupPositionComponentContext(val point: BePopupRelativePoint) : BePopupPositionContext()

data class BePopupPositionActiveWindowContext(val projectId: RdProjectId) : BePopupPositionContext()

class BePopupPositionDataContextContext : BePopupPositionContext()

class BePopupPositionFocusContext : BePopupPositionContext()

class BeAbstractPopup(val content: BeControl, val context: BePopupPositionContext?) : BeControl() {
  val result = OptProperty<DialogResult>()
  val loaded = Signal<Unit>()
  val resize = Signal<BeControlSize>()

  /** Whether the client has the popup: it is while the host's popups model holds it. */
  @Volatile
  var isBound: Boolean = false
}

/** The popups and balloons a client shows, by id. */
class BeUiModel {
  val activePopups = com.jetbrains.rd.util.reactive.ViewableMap<Int, BeAbstractPopup>()
  val beBalloons = com.jetbrains.rd.util.reactive.ViewableMap<Int, BeBalloon>()
}
